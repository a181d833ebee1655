package unnamed;

public final class ResourceIds {
    public static final int[] primaryIds =
            new int[] {2130969267};
    public static final int[] secondaryIds =
            new int[] {2130969090};
    public static final int[] tertiaryIds =
            new int[] {2130968799};
}
