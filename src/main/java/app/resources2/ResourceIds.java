/*
 * Exposes one fixed integer, layoutId, assigned once when the class initializes.
 */
package app.resources2;

public final class ResourceIds {

    public static final int layoutId;

    static {
        layoutId = 2131689512;
    }
}
