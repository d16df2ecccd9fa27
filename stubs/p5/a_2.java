// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the upload
// side built from a feature's endpoint and the settings in a4.a_2. It only keeps them; there is no
// network.
package p5;

public final class a_2 implements f4.b_2 {
    private final String endpoint;
    private final String n;
    private final String r;
    private final String s;
    private final String l;

    public a_2(String endpoint, String n, String r, String s, String l) {
        this.endpoint = endpoint;
        this.n = n;
        this.r = r;
        this.s = s;
        this.l = l;
    }
}
