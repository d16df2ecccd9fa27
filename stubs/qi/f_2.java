// Stand-in for okhttp3.Call under the shortened name the code uses; a_2 stands for Call.Factory and
// extends the real interface (the client stand-in a0_2 is one).
package qi;

public interface f_2 extends okhttp3.Call {
    interface a_2 extends okhttp3.Call.Factory {
    }
}
