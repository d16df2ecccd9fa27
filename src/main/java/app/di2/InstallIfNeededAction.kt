package app.di2

import app.callbacks.CallbackDispatcher
import app.callbacks.MultiModeFunction
import app.keyboard.support.AppLog
import app.vibes.VibesRepository

/** The sticker install state's doInstallIfNeeded, as the listener the vibes sync tracker calls. */
class InstallIfNeededAction(private val receiver: Any?) : Function0<Unit> {
  override fun invoke() {
    val state = this.receiver as StickerInstallState
    // Any previous subscription is disposed first, so repeated invocations never leave two
    // installs running at once.
    state.disposable?.dispose()
    val callbacks = state.component.getCategories(VibesRepository.ContentType.STICKER)!!
    // The dispatcher's kind 16 gives a Completable for each list; it implements the mapper raw.
    @Suppress("UNCHECKED_CAST")
    val obs = qg.k_2(callbacks, CallbackDispatcher(state) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.CompletableSource>, false)
    // fused sources convert directly, others are wrapped
    val c: eg.f_2<Any>? = if ((obs as Any) is lg.b_2<*>) (obs as lg.b_2<Any>).c() else ng.i_2(obs)
    // MultiModeFunction implements the retry handler raw, so it is cast to the handler's type.
    // A null c throws here, so a source that converts to nothing fails loudly instead of silently
    // skipping the install.
    @Suppress("UNCHECKED_CAST")
    val mapped = og.k_2(c!!, MultiModeFunction.MODE_6 as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)
    val sub = ng.d_2(mapped)
        .d(state.schedulers.second)
        .g(state.schedulers.first)
        .e(NoOpRunnable.INSTANCE, ErrorConsumer(AppLog.logger, 0))
    // The handle is kept so that the next invoke can cancel this run.
    state.disposable = sub
  }
}
