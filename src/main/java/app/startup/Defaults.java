/*
 * Holds one public integer constant, set to zero in a static initializer.
 */
package app.startup;

public final class Defaults {
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}
