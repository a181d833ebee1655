/*
 * Maps a spinner position to the string of the resource at the same index.
 */
package unnamed;

/** Maps a spinner index to its label's string. */
public class LabelMapper implements Mapper<String, Integer> {
    public final MainViewBuilder builder;
    public final int[] labels;

    public LabelMapper(MainViewBuilder builder, int... labels) {
        this.builder = builder;
        this.labels = labels;
    }

    @Override
    public String map(Integer index) {
        // The index must fall within labels, and anything outside it throws.
        return builder.activity.getString(labels[index]);
    }
}
