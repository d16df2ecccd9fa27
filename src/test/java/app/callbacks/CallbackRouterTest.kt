package app.callbacks

import android.database.MatrixCursor
import eventstore.EventStore
import keyboard.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackRouterTest {

    private class TestTheme(override val id: String) : Theme

    @Test
    fun groupsMetadataRowsByEventId() {
        val cursor = MatrixCursor(arrayOf("event_id", "name", "value")).apply {
            addRow(arrayOf<Any>(4L, "a", "1"))
            addRow(arrayOf<Any>(7L, "b", "2"))
            addRow(arrayOf<Any>(4L, "c", "3"))
        }
        val map = HashMap<Long, Set<EventStore.Metadata>>()

        CallbackRouter(map).apply(cursor)

        assertEquals(setOf("a=1", "c=3"), map[4L]!!.map { "${it.key}=${it.value}" }.toSet())
        assertEquals(setOf("b=2"), map[7L]!!.map { "${it.key}=${it.value}" }.toSet())
    }

    @Test
    fun picksTheThemeOfTheIdAndFailsWithoutOne() {
        val wanted = TestTheme("b")
        assertSame(wanted, CallbackRouter("b").apply(listOf(TestTheme("a"), wanted)))
        try {
            CallbackRouter("z").apply(listOf(wanted))
            throw AssertionError("expected no theme")
        } catch (expected: NoSuchElementException) {
        }
    }
}
