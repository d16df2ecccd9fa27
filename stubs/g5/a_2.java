// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the holder of
// the current monitor (c), which error-level logs cast to g5.b_2. Until one is set it holds a monitor
// that does nothing.
package g5;

public final class a_2 {
    public static volatile b_2 c = new b_2() {
    };

    private a_2() {
    }
}
