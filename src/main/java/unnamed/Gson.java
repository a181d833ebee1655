package unnamed;

/** Hands on to Gson (com.google.gson.Gson), as GsonBuilder made it. */
public final class Gson {
    public final com.google.gson.Gson gson;

    public Gson(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object source) {
        return gson.toJson(source);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
