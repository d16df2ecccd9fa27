// Stand-in for io.reactivex.rxjava3.core.SingleEmitter under the renamed name the vibes loaders use;
// it is the real interface (through eg.s_2), and instances are rg.Single.Emitter wrappers.
package eg;

public interface Emitter<T> extends s_2<T> {
}
