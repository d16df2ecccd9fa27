// Stand-in for the runnable (com.google.android.gms.common.api.internal.zacr) that hands a sign-in
// response back to the sign-in client on its handler's thread, under the shortened name the code
// uses. A response that is not a success goes to the client's failure callback.
package v6;

public final class m_2 implements Runnable {
    private final x6.d_2.b_2 client;
    private final v7.l_2 response;

    public m_2(x6.d_2.b_2 client, v7.l_2 response) {
        this.client = client;
        this.response = response;
    }

    @Override
    public void run() {
        w6.a_2 result = response.b;
        if (result != null && !result.real.isSuccess()) {
            client.onStatusResult(result);
        }
    }
}
