package com.qualeren.sdk

import android.app.Application
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkSearchTest {
    private val browser = EditorInfo().apply {
        packageName = "com.android.chrome"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        imeOptions = EditorInfo.IME_ACTION_GO
    }

    @Before
    fun syncBrands() {
        SdkTestEnvironment.start {
            putData("brands/campaign-1", "brands-1", listOf(
                """{"uid": "b1", "type": "web", "title": "Nike", "shortName": "Nike", "link": "https://nike.example/", "rank": 1}""",
                """{"uid": "b2", "type": "web", "title": "Adidas", "shortName": "Adidas", "link": "https://adidas.example/", "rank": 2}""",
            ))
        }
        val jobs = DiComponents.sync.syncStoreFactoryProvider.get()
        offMain { jobs.createSync(SyncType.CONFIG, false) { false }.execute() }
        offMain { jobs.createSync(SyncType.BRANDS, true) { false }.execute() }
    }

    @After
    fun stop() = SdkTestEnvironment.stop()

    private fun search(text: String, of: Search.() -> Search = { brands() }): SearchResults {
        var results: SearchResults? = null
        val callback = { found: SearchResults -> results = found }
        val sdk = MochaSdk.Search()
        sdk.search(Search(text).of().editorInfo(browser), callback)
        waitUntil { results != null }
        return results!!
    }

    @Test
    fun searchFindsTheMatchingBrandAndSpellFixesAMisspelling() {
        assertEquals(listOf("b1"), search("nike").results.map { (it as Brand).id })
        assertEquals(listOf("b1"), search("nkie").results.map { (it as Brand).id })
    }

    @Test
    fun searchFindsTheMatchingProductsSuggestionsAndVibes() {
        SdkTestEnvironment.sync.putData("product/campaign-1", "products-1", listOf(
            """{"uid": "p1", "name": "Running shoes", "shortName": "Shoes", "link": "https://shop.example/p1", "rank": 1, "keywords": ["shoes"]}"""))
        SdkTestEnvironment.sync.putData("suggestions/campaign-1", "suggestions-1", listOf("""{"uid": "nike air", "v": 1}"""))
        SdkTestEnvironment.sync.putData("vibes/campaign-1", "vibes-1", listOf(
            """{"uid": "v1", "type": "gif", "created_at": 1, "name": "Nike run", "rank": 1, "keywords": ["nike"]}"""))
        val jobs = DiComponents.sync.syncStoreFactoryProvider.get()
        for (type in listOf(SyncType.PRODUCTS, SyncType.SUGGESTIONS, SyncType.VIBES)) {
            offMain { jobs.createSync(type, true) { false }.execute() }
        }

        assertEquals(listOf("p1"), search("shoes") { products() }.results.map { (it as Product).id })
        assertEquals(listOf("nike air"), search("nike") { suggestions() }.results.map { (it as Suggestion).text })
        assertEquals(listOf("v1"), search("nike") { vibes(Vibe.Type.GIF) }.results.map { (it as Vibe).id })
    }
}
