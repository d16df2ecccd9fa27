/*
 * Fixed doubles that the presenter tests pass in place of the app's services: schedulers that run
 * work on the calling thread, an analytics tracker that records events, a connectivity state that
 * is online, a sync callback source that does nothing, an error reporter built from the real
 * classes, and vibes and themes repositories over in-memory lists. The helpers pack, vibe and
 * theme build model objects with fixed defaults, so tests name only ids. The repositories answer
 * from the lists given at construction; Themes also keeps a current theme and a border flag that
 * its setters change.
 */
package mainapp

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.connectivity.ConnectivityState
import app.errors.ErrorMessageCreator
import app.errors.ErrorReporter
import app.keyboard.support.DualSource
import app.keyboard.support.ToastPresenter
import app.listeners.CallbackProvider
import app.listeners.ConnectionCallbacks
import app.vibes.VibesRepository
import io.reactivex.rxjava3.core.Observable
import keyboard.theme.DownloadableTheme
import keyboard.theme.KeyboardTheme
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.Theme
import keyboard.theme.ThemesRepository
import io.reactivex.rxjava3.schedulers.Schedulers

// Test doubles shared by the main-app screen tests: the outside of each screen, not the screen.

object Trampoline : DualSource {
    /**
     * Both sources use the trampoline scheduler, which runs each task on the thread that schedules
     * it, so tests can check results right after a call without waiting on another thread.
     */
    override val first = Schedulers.trampoline()
    override val second = Schedulers.trampoline()
}

class Tracker : AnalyticsTracker {
    /**
     * Events in the order they were tracked; sendEvent adds to the same list whatever include is.
     */
    val events = mutableListOf<AnalyticsEvent>()
    override fun trackEvent(event: AnalyticsEvent) { events += event }
    /**
     * Rethrows any reported error, so an error a presenter reports fails the test instead of being
     * swallowed.
     */
    override fun reportError(e: Throwable) = throw e
    override fun setUserProperty(name: String, value: String?) {}
    override fun addListener(analyticsListener: AnalyticsTracker.AnalyticsListener) {}
    override fun getUserProperty(name: String) = ""
    override fun sendEvent(event: AnalyticsEvent, include: Boolean) = trackEvent(event)
}

object Online : ConnectivityState {
    override fun isConnected() = true
    /**
     * Never emits, so no connectivity change ever reaches the screens.
     */
    override fun observeState(): Observable<ConnectivityState.State> = Observable.never()
}

/**
 * One object serves as both the provider and the callbacks it returns; every listener call does
 * nothing, so no sync callback is ever run.
 */
object NoSync : CallbackProvider, ConnectionCallbacks {
    override fun getAddListener() = this
    override fun getRemoveListener() = this
    override fun addListener(callback: () -> Unit) {}
    override fun removeListener(callback: () -> Unit) {}
    override fun resubscribe() {}
}

/**
 * The app's real ErrorReporter, with its toast presenter on a Handler of the main looper.
 */
fun errorReporter(context: Context) =
    ErrorReporter(ToastPresenter(context, Handler(Looper.getMainLooper())), ErrorMessageCreator(context))

/** The SDK's vibes as the screens read them: sticker packs with their stickers, and wallpapers. */
class Vibes(
    private val packs: List<VibesRepository.Pack2> = emptyList(),
    private val vibes: List<VibesRepository.Vibe2> = emptyList(),
) : VibesRepository {
    override fun getPacks(type: VibesRepository.ContentType) = eg.r_2.f(packs)
    // first throws NoSuchElementException for an id that no pack has.
    override fun getPack(type: VibesRepository.ContentType, packId: String) = eg.r_2.f(packs.first { it.packId == packId })
    override fun getInstalledPacks(type: VibesRepository.ContentType) = eg.r_2.f(packs.filter { it.installed })
    override fun getVibes(type: VibesRepository.ContentType, packId: String): eg.r_2<List<VibesRepository.Vibe2>> = TODO()
    override fun getFeaturedVibes(type: VibesRepository.ContentType) = eg.r_2.f(vibes)
    // As the app's repository: a pack's vibes, or all of them for no pack.
    override fun searchVibes(type: VibesRepository.ContentType, term: String) = eg.r_2.f(vibes.filter { term.isEmpty() || it.packId == term })
    override fun downloadPack(type: VibesRepository.ContentType, packId: String): eg.a_2 = TODO()
    override fun downloadVibe(type: VibesRepository.ContentType, vibe: VibesRepository.Vibe2): eg.a_2 = TODO()
    // True when any pack was built with installed = true; false for an empty list.
    override fun hasInstalledContent(type: VibesRepository.ContentType) = eg.r_2.f(packs.any { it.installed })
    override fun getDownloadProgress(type: VibesRepository.ContentType, atPath: String): eg.l_2<Float> = TODO()
    override fun getCategories(type: VibesRepository.ContentType): eg.l_2<List<VibesRepository.Pack2>> = TODO()
}

/**
 * The title is "Pack " plus the id; the other fields take fixed values.
 */
fun pack(id: String, installed: Boolean = false) = VibesRepository.Pack2(id, "Pack $id", null, installed, 0L)

/**
 * The preview address ends in the id plus ".png", with one image/png format ending in "-full.png";
 * vibe("cats/1", "cats") gives the preview that StickerScreensTest expects for the cats pack.
 */
fun vibe(id: String, packId: String?) =
    VibesRepository.Vibe2(id, "http://127.0.0.1/$id.png", listOf(VibesRepository.Vibe2.Format("image/png", "http://127.0.0.1/$id-full.png", 1, 1, false)), packId, false)

fun theme(id: String) = KeyboardTheme(id, null, null, null, KeyboardThemeResources())

/** The keyboard themes: the installed ones (the first is selected) and the ones to download. */
class Themes(
    private val installed: List<KeyboardTheme> = listOf(theme("light")),
    private val downloadable: List<DownloadableTheme> = emptyList(),
) : ThemesRepository {
    // Starts on the first installed theme, so an empty installed list throws at construction.
    var current = installed.first()
    // Starts false until setBordered is called.
    private var bordered = false
    override fun observeThemes() = eg.r_2.f(installed)
    override fun setThemeFilter(filterCallback: (List<KeyboardTheme>) -> List<KeyboardTheme>) {}
    override fun selectTheme(theme: KeyboardTheme) { current = theme }
    override fun getCurrentTheme() = current
    override fun isBordered() = bordered
    override fun setBordered(bordered: Boolean) { this.bordered = bordered }
    override fun getCurrentStyles() = current.styles
    override fun observeThemeStatuses() = eg.r_2.f<List<Theme>>(downloadable)
    override fun observeDownloadableThemes() = eg.r_2.f(downloadable)
    override fun downloadTheme(theme: DownloadableTheme): eg.l_2<Float> = TODO()
    override fun observeCachedThemes() = eg.r_2.f(installed)
    // Searches installed themes first, then downloadable ones; first throws when no id matches.
    override fun observeTheme(themeId: String) = eg.r_2.f<Theme>((installed + downloadable).first { it.id == themeId })
    override fun addListener(listener: () -> Unit) {}
    override fun removeListener(listener: () -> Unit) {}
}
