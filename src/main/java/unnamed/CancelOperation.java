package unnamed;

/**
 * Cancelling passes the stored key to the client's accept method.
 */
public class CancelOperation implements Cancelable {
    public final ResourceHandle client;
    public final DatabasePath operation;
    public final DatabaseError key;

    @Override
    public String toString() {
        return this.operation + ":CANCEL";
    }

    public CancelOperation(ResourceHandle client, DatabaseError key, DatabasePath operation) {
        this.client = client;
        this.operation = operation;
        this.key = key;
    }

    @Override
    public void cancel() {
        this.client.accept(this.key);
    }
}
