/*
 * Builds the sticker packs list presenter on in-memory doubles: two packs, of which only dogs is
 * installed, and two stickers, both in cats. A recording view keeps every pack list the presenter
 * shows. listPresenter sets the filter, attaches the view and starts the presenter in that order,
 * and the tests read shownPacks right after it returns. They check what each filter shows and that
 * tapping a pack starts the download service and marks the pack as installing.
 */
package mainapp

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.di2.DefaultPacksStore
import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPackStatus
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService
import common.StickerEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stickers.packs.PackView
import stickers.packs.StickerPacksView

// The Stickers tab: the list of packs and installing a pack from the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StickerScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * cats has both stickers and dogs none, which fixes the expected sticker count of 2 for cats.
     */
    private val vibes = Vibes(listOf(pack("cats"), pack("dogs", installed = true)), listOf(vibe("cats/1", "cats"), vibe("cats/2", "cats")))
    /**
     * One entry per showPacks call, in call order.
     */
    private val shownPacks = mutableListOf<List<PackView>>()

    private val listView = object : StickerPacksView {
        override fun showPackDetails(pack: PackView) {}
        override fun showPacks(packs: List<PackView>, showPlaceholders: Boolean) { shownPacks += packs }
        override fun showLoading() {}
        override fun showError() {}
        override fun showUnavailableMessage() {}
        override fun removePack(pack: PackView) {}
        override fun showEmptyMessage() {}
    }

    private fun listPresenter(filter: StickerListFilter) = StickerPacksListPresenter(
        context, vibes, DefaultPacksStore(context), errorReporter(context), Trampoline, NoSync, StickerEvents(),
        Themes(), Tracker(),
    ).apply {
        setPacksType(filter)
        attachView(listView)
        onStart()
    }

    @Test
    fun listShowsAllPacksOrTheInstalledOnesEachWithItsStickers() {
        listPresenter(StickerListFilter.ALL)
        // Two presenters share listView, so shownPacks holds the ALL list, then the INSTALLED
        // list.
        listPresenter(StickerListFilter.INSTALLED)

        assertEquals(listOf(listOf("cats", "dogs"), listOf("dogs")), shownPacks.map { packs -> packs.map { it.id } })
        val cats = shownPacks.first().first()
        // The URLs are the previews that vibe() builds from the ids cats/1 and cats/2.
        assertEquals(2 to listOf("http://127.0.0.1/cats/1.png", "http://127.0.0.1/cats/2.png"), cats.stickerCount to cats.stickerUrls)
    }

    @Test
    fun addingAPackStartsItsDownloadWithProgress() {
        val presenter = listPresenter(StickerListFilter.ALL)
        // single() also checks that exactly one list was shown before the click.
        val cats = shownPacks.single().first { it.id == "cats" }

        presenter.onPackClicked(cats)

        // The started service's intent carries the pack id as an extra.
        val started = shadowOf(context).nextStartedService
        assertEquals("cats", started.getStringExtra(StickerPackDownloadService.EXTRA_PACK_ID))
        // State and position are read from the same PackView the view received, so the presenter
        // must have updated that object in place.
        assertEquals(StickerPackStatus.INSTALLING, cats.state)
        assertEquals(0, cats.position)
    }
}
