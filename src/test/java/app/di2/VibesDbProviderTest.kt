/*
 * Checks the sticker DAO of the database that VibesDbProvider builds: packs are inserted with a
 * media type, listed by that type and deleted by id. All queries run on one background executor.
 * Calling get on the returned future waits for it and rethrows any assertion failure from inside
 * the block, wrapped in an ExecutionException.
 */
package app.di2

import android.app.Application
import android.content.Context
import com.qualeren.keyboard.framework.vibes.internal.db.MediaType
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import packs.PackEntity
import java.util.concurrent.Executors

// These run under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibesDbProviderTest {

    @Test
    fun downloadedPacksAreStoredPerMediaTypeAndDeletedById() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The provider takes a lambda that returns the context. The cast gives access to the DAO
        // getters on VibesDB.
        val db = VibesDbProvider { context }.get() as VibesDB
        val packs = db.getStickerDao()

        // Room refuses queries on the main thread, as the keyboard's callers do.
        Executors.newSingleThreadExecutor().submit {
            packs.insert(PackEntity("cats", 1L, MediaType.STICKER, "Cats"))
            packs.insert(PackEntity("loops", 2L, MediaType.GIF, "Loops"))

            // Listing by STICKER gives only the cats pack, because loops was stored under GIF.
            assertEquals(listOf(PackEntity("cats", 1L, MediaType.STICKER, "Cats")), packs.getPacks(MediaType.STICKER))
            packs.deleteById("cats")
            // Deleting cats leaves the sticker list empty and leaves the GIF pack in place.
            assertEquals(emptyList<PackEntity>(), packs.getPacks(MediaType.STICKER))
            assertEquals(1, packs.getPacks(MediaType.GIF).size)
        }.get()
    }
}
