/*
 * Holds two fixed integer identifiers as compile-time constants, which other classes inline.
 */
package app.resources;

public final class ResourceIds {
    public static final int layoutResId = 2131427330;
    public static final int stringResId  = 2131427351;
}
