// Stand-in for io.reactivex.rxjava3.functions.Consumer under the renamed name app/vibes2/ScreenConsumer
// implements (raw, so not generic here); accept() is the real method.
package ig;

public interface Function extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
