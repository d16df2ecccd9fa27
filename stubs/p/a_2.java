// Stand-in for androidx.arch.core.util.Function under the shortened name the code uses (implemented raw,
// so not generic here); apply() is a(). It mirrors the real interface rather than extending it, since
// the one class that implements it also implements RxJava's Function stand-in with its own apply().
package p;

public interface a_2 {
    Object a(Object input);
}
