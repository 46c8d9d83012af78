package app.resources;

/**
 * Holds one integer identifier as a compile-time constant, inlined wherever it is read.
 */
public final class ThemeIds {
    public static final int styleResId = 2131755008;
}
