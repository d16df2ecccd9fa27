package app.tasks

import app.vibes.VibesRepository
import app.vibes2.VibeRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Emits the installed packs of one content type each time the stored packs change.
 */
class ThemeCategoriesMapper(
    private val repository: VibeRepository,
    private val type: VibesRepository.ContentType,
) : ObservableOnSubscribe<List<VibesRepository.Pack2>> {

    override fun subscribe(emitter: ObservableEmitter<List<VibesRepository.Pack2>>) {
        val subscription = with(repository) {
            vibeDao.observePacks(type.toDbType())
                .subscribe({ emitter.onNext(it.toPacks()) }, { emitter.tryOnError(it) })
        }
        emitter.setCancellable { subscription.dispose() }
    }
}
