package unnamed;

/** Maps a value to another, e.g. a spinner index to its label. */
public interface Mapper<R, T> {
    R map(T value);
}
