/*
 * Drives the keyboard from its toolbar into the social hub panel, which is pointed at a local feed
 * server through a system property. The tests check the posts, platform filters, tutorial card and
 * error text the panel shows. openSocialHub sets the property before the keyboard starts and
 * clears it afterwards. It then taps the second shown toolbar button and polls the panel until a
 * condition given by the test holds. Each test fills its server's feeds by platform name and reads
 * the panel's views by id.
 */
package app.mivilor

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.SocialFeedServer
import start.SystemSettings
import start.shownViews
import start.startKeyboard

// The keyboard's social hub button, tapped in its toolbar, opens the panel with the feed server's posts.
@RunWith(RobolectricTestRunner::class)
class SocialHubPanelTest {
    /** The keyboard's panel after its social hub button (after the logo) is tapped, once [done] holds. */
    private fun openSocialHub(feedUrl: String, done: (View) -> Boolean): View {
        // Set before startKeyboard so that the panel's feed requests go to feedUrl. The finally
        // block clears it even when a lookup throws.
        System.setProperty("calsara.url.social", feedUrl)
        try {
            SystemSettings.connectToInternet()
            val view = startKeyboard()
            shadowOf(Looper.getMainLooper()).idle()
            // Index 1 picks the second shown ButtonView; elementAt throws if fewer than two are
            // shown.
            view.findViewById<View>(R.id.mocha_toolbar)!!.shownViews().filterIsInstance<ButtonView>().elementAt(1).performClick()
            val panel = view.findViewById<View>(R.id.mocha_panel_container)!!
            var tries = 0
            // Waits up to 100 rounds of 50 ms, about five seconds, idling the main looper each
            // round so that posted results reach the views. The panel is returned even if done
            // never held, and the assertions that follow then fail on their own.
            while (!done(panel) && tries++ < 100) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return panel
        } finally {
            System.clearProperty("calsara.url.social")
        }
    }

    @Test
    fun theSocialHubButtonListsTheFeedsPostsWithAFilterForEachPlatform() {
        SocialFeedServer().use { server ->
            server.put("twitter", """{"type":"twitter","created":"2026-12-10T09:00:00.000+0000","text":"Winter theme","url":"https://social.example/1"}""")
            server.put("youtube", """{"type":"youtube","created":"2026-12-11T09:00:00.000+0000","url":"https://v.example/2","id":"v2","title":"Clip"}""")
            server.put("instagram", """{"type":"instagram","created":"2026-12-12T09:00:00.000+0000","text":"Stickers","url":"https://social.example/3"}""")
            // An adapter of type MiviLorListAdapter on the list marks that the feed has been
            // loaded into it.
            val panel = openSocialHub(server.baseUrl("default")) { it.findViewById<RecyclerView>(R.id.list)!!.adapter is MiviLorListAdapter }

            // The hub asks for its own platforms only: the video stays in the video feed.
            val list = panel.findViewById<RecyclerView>(R.id.list)!!
            // The two posts appear by their text, the twitter post before the instagram one.
            assertEquals(listOf("Winter theme", "Stickers"), (list.adapter as MiviLorListAdapter).items.map { it.title })
            // All, Twitter and Instagram.
            val filters = panel.findViewById<View>(R.id.abcBar)!!.shownViews().filterIsInstance<RecyclerView>().single()
            assertEquals(3, filters.adapter!!.itemCount)
        }
    }

    @Test
    fun onAFreshInstallTheTutorialCardLeadsTheListAndTheLastPostStillShows() {
        SocialFeedServer().use { server ->
            server.put("twitter", """{"type":"twitter","created":"2026-12-10T09:00:00.000+0000","text":"Winter theme","url":"https://social.example/1"}""")
            server.put("instagram", """{"type":"instagram","created":"2026-12-12T09:00:00.000+0000","text":"Stickers","url":"https://social.example/3"}""")
            val panel = openSocialHub(server.baseUrl("default")) { it.findViewById<RecyclerView>(R.id.list)!!.adapter is MiviLorListAdapter }

            // Laid out wide enough for every card: the tutorial card first, then both posts.
            val list = panel.findViewById<RecyclerView>(R.id.list)!!
            // A RecyclerView creates and binds its children only during layout, so the list is
            // measured and laid out by hand before its children are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 4000, 600)
            // Maps each laid-out child to its view holder, so the tutorial card and the post cards
            // can be told apart by holder type.
            val cards = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            assertTrue(cards.first() is MiviLorViewHolder.InfoViewHolder)
            assertEquals(listOf("Winter theme", "Stickers"),
                cards.filterIsInstance<MiviLorViewHolder.ItemViewHolder>().map { it.binding.titleText.text.toString() })
        }
    }

    @Test
    fun aFeedThatCantBeReachedShowsThePanelsErrorText() {
        // use closes the server before its URL is returned, so requests to that address cannot
        // connect.
        val closed = SocialFeedServer().use { it.baseUrl("default") }
        val panel = openSocialHub(closed) { it.findViewById<TextView>(R.id.error_text)!!.text.isNotEmpty() }

        // This is the text the panel shows when the feed fails to load.
        assertEquals("Something went wrong", panel.findViewById<TextView>(R.id.error_text)!!.text.toString())
    }
}
