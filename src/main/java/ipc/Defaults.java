/*
 * Holds FLAG_NONE, an int constant of zero, in a class that cannot be extended.
 */
package ipc;

public final class Defaults {
    public static final int FLAG_NONE = 0;

    static {
        Defaults.class.getClassLoader();
    }
}
