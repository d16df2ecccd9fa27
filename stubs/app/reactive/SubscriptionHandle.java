// Stand-in for io.reactivex.rxjava3.disposables.Disposable under the renamed name the theme gallery
// uses.
package app.reactive;

public interface SubscriptionHandle extends io.reactivex.rxjava3.disposables.Disposable {
}
