// Stand-in for io.reactivex.rxjava3.functions.Action under the shortened name the code uses.
package ig;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
