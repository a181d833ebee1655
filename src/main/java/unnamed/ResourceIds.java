/*
 * Holds single-entry attribute id arrays for the font-fit button, rectangle layout and vertical
 * text view.
 */
package unnamed;

public final class ResourceIds {
    public static final int[] fontFitButtonAttrs =
            new int[] {2130969267};
    public static final int[] rectangleLayoutAttrs =
            new int[] {2130969090};
    public static final int[] verticalTextViewAttrs =
            new int[] {2130968799};
}
