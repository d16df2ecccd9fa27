// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the shared
// instance (a) that the one-file storage (j5.c_2) is handed. The code calls nothing on it.
package r4;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
