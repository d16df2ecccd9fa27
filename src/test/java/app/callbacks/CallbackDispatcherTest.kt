/*
 * Checks two CallbackDispatcher paths using proxy fakes. Theme lists lose the themes the
 * repository already caches. A sticker state with two installed packs yields the empty single
 * without fetching.
 */
package app.callbacks

import android.app.Application
import app.di2.StickerInstallState
import app.keyboard.support.DualSource
import app.listeners.CallbackProvider
import app.vibes.VibesRepository
import keyboard.theme.DownloadableTheme
import keyboard.theme.ThemesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reactive.completable.SingleEmpty
import java.lang.reflect.Proxy

/**
 * A plain Application keeps the manifest's application startup out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbackDispatcherTest {

    /** An implementation of [type] that answers [answers] by method name and fails on any other call. */
    private inline fun <reified T> fake(answers: Map<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T

    /**
     * The id fills both leading string fields and both urls, so the themes differ only by their
     * id.
     */
    private fun theme(id: String) = DownloadableTheme(id, id, "https://themes/$id.zip", "sum", "https://themes/$id.png", 0, 0L)

    @Test
    fun themeStatusesLeaveOutTheInstalledThemes() {
        // Only observeCachedThemes is answered, and its cached list holds theme b.
        val repository = fake<ThemesRepository>(mapOf("observeCachedThemes" to rg.h_2(listOf(theme("b")))))

        val result = CallbackDispatcher(repository).dispatch(listOf(theme("a"), theme("b"), theme("c")))

        // Of a, b and c, only b is cached, so a and c stay, in their input order.
        assertEquals(listOf("a", "c"), (result as List<*>).map { (it as DownloadableTheme).id })
    }

    @Test
    fun stickersAreNotFetchedWithTwoPacksInstalled() {
        // getPacks is not answered, so a fetch would throw.
        val state = StickerInstallState(fake<VibesRepository>(emptyMap()), fake<DualSource>(emptyMap()),
            RuntimeEnvironment.getApplication(), fake<CallbackProvider>(emptyMap()))
        val installed = listOf("cats", "dogs").map { VibesRepository.Pack2(it, it, null, true, 0L) }

        // assertSame pins the shared empty instance itself, not merely an empty result.
        assertSame(SingleEmpty.INSTANCE, CallbackDispatcher(state).dispatch(installed))
    }
}
