/*
 * Runs in the background and, once the keyboard extension is activated and setup is completed,
 * compares the current sticker packs and downloadable themes with id sets saved by the previous
 * run and posts at most one content notification. It then checks the latest news item against a
 * stored post date and may post a second notification. doWork first takes its collaborators from
 * AppComponent.privateInstance and then blocks on each repository call and image load, so it must
 * run off the main thread, as a Worker does. The id sets and the initial-content flag carry state
 * from one run to the next. The first run only records this state and sends nothing.
 */
package com.calsara.keyboard.features.mainApp.notifications

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.core.MainTab
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import com.calsara.wrc.keyboard.R
import keyboard.theme.DownloadableTheme
import keyboard.theme.ThemesRepository
import app.vibes.VibesRepository
import app.vibes.repository as vibesRepository
import navigation.ScreenParameter
import news.NewsSource
import notification.NotificationSender
import notification.NotificationRequest
import notification.createNotificationSender
import okhttp3.OkHttpClient
import onboarding.OnboardingProvider
import app.keyboard.support.AppLog
import app.keyboard.support.DualSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.news.sort.NewsTriggerStore
import app.news.sort.ScoreComparator
import app.news.sort.ValueComparator
import u2.ImageLoader
import app.keyboard.ui.AppComponent
import org.joda.time.Instant

class ContentUpdatesWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Holds the sticker pack ids, the theme ids and the initial-content flag between runs; it is
     * opened with the constructor's context, before doWork assigns the context property.
     */
    val preferences = context.getSharedPreferences("sync_triggers", Context.MODE_PRIVATE)
    /**
     * Assigned at the start of doWork, so loadBitmap and every lateinit below throw
     * UninitializedPropertyAccessException if read before doWork has run.
     */
    lateinit var context: Context

    lateinit var sdkAnalytics: DualSource
    lateinit var activationExtensions: OnboardingProvider

    lateinit var vibesRepo: VibesRepository
    lateinit var appThemesRepo: ThemesRepository

    lateinit var newsRepo: NewsTriggerStore
    lateinit var notificationSender: NotificationSender

    override fun doWork(): Result {

        // Every dependency is wired again on each run, so all the fields are set before any of
        // them is read below.
        AppComponent.privateInstance.also {
            context = it.context
            sdkAnalytics = it.sdkAnalytics
            // The base URL can be overridden by a system property and ends with the campaign id as
            // a path segment; both interceptors taken from AppComponent run on every news request.
            newsRepo = NewsTriggerStore(
                context = it.context,
                repository = NewsSource(
                    client = Retrofit.Builder()
                        .baseUrl(System.getProperty("calsara.url.news", "https://social.news-feed.example") + "/include/r/${it.campaignId.value}/")
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .addCallAdapterFactory(jk.g_2.b())
                        .client(
                            OkHttpClient.Builder()
                                .addInterceptor(it.sdkNotifier)
                                .addInterceptor(it.featureFlags)
                                .build()
                        )
                        .build()
                        .create(NewsApiClient::class.java)
                )
            )
            notificationSender = createNotificationSender(it.context)
            activationExtensions = it.preferences
            appThemesRepo = it.repository
            vibesRepo = vibesRepository
        }

//        Nothing is checked until the keyboard extension is ready and active
        val extensionState = activationExtensions.getLayoutConfig()

        // Returning success rather than retry marks the skipped run as finished.
        if (extensionState.isActivated().not() || extensionState.isCompleted().not()) return Result.success()

//        On the first run the current content is only recorded, without notifications
        val hasCheckedInitialContent =
            preferences.getBoolean(KEY_HAS_CHECKED_INITIAL_CONTENT, false)

        // Only the first two packs from the repository are kept, and only then ordered by
        // ScoreComparator, so any later pack is never compared or announced.
        val stickerPacks: List<VibesRepository.Pack2> =
            vibesRepo
                .getPacks(VibesRepository.ContentType.STICKER)
                .blockingGet()
                .take(2)
                .sortedWith(ScoreComparator())
//        Ids are stored so the next run can tell which packs are new
        val stickerPackIds = stickerPacks.map { it.packId }.toSet()
        // The !! holds because a default is given; on the first run the set is empty and every
        // current id counts as new, but hasCheckedInitialContent stops any notification.
        val previousStickerPackIds =
            preferences.getStringSet(KEY_STICKER_PACK_IDS, emptySet())!!
        // Example: stored {a, b} and current {b, c} give {c}; b was already seen, and a drops out
        // of the stored set when it is rewritten below.
        val newStickerPackIds = stickerPackIds - previousStickerPackIds
        // The set is overwritten before anything is sent, so a pack counts as new on one run only.
        preferences.edit()
            .putStringSet(KEY_STICKER_PACK_IDS, stickerPackIds)
            .apply()

        // Unlike the sticker packs, all themes are kept; their ids go through the same
        // compare-and-store steps.
        val themes: List<DownloadableTheme> =
            appThemesRepo
                .observeDownloadableThemes()
                .blockingGet()
                .sortedWith(ValueComparator())
//        Ids are stored so the next run can tell which themes are new
        val themeIds = themes.map { it.id }.toSet()
        val previousThemeIds = preferences.getStringSet(KEY_THEME_IDS, emptySet())!!
        val newThemeIds = themeIds - previousThemeIds
        preferences.edit()
            .putStringSet(KEY_THEME_IDS, themeIds)
            .apply()

        // Only one branch fires per run, and they share notification id 2; when both packs and
        // themes are new, a general notification that opens the Home tab takes the place of the
        // two specific ones.
        if (hasCheckedInitialContent) {
            if (newStickerPackIds.isNotEmpty() && newThemeIds.isNotEmpty()) {

//                                 general notification
                notificationSender.send(
                    NotificationRequest(
                        contentTitle = context.getString(
                            R.string.main_app_notifications_content,
                            context.getString(R.string.mocha_keyboard_name)
                        ),
                        intent = MainAppActivity.createIntent(
                            context = context,
                            screen = MainTab.Home,
                            parameter = null,
                        ),
                        notificationId = 2
                    )
                )

            } else if (newStickerPackIds.isNotEmpty()) {

//                                 sticker pack notification
                val featuredPack = stickerPacks.first { it.packId in newStickerPackIds }
                // first cannot fail here: each new id is the id of a pack in stickerPacks, and the
                // first new pack in score order is shown.
                val featuredPackId = featuredPack.packId
                val featuredPackName = featuredPack.packName
                // Blocks this worker thread until the image is downloaded; a failed load sends
                // the notification without an image.
                val bitmap = loadBitmap(featuredPack.featuredImageUrl)

                // The pack name fills the title, and tapping opens the Stickers tab at that pack.
                notificationSender.send(
                    NotificationRequest(
                        contentTitle = context.getString(
                            R.string.main_app_notifications_sticker_pack_title,
                            featuredPackName
                        ),
                        contentText = context.getString(R.string.main_app_notifications_sticker_pack_content),
                        contentImage = bitmap,
                        intent = MainAppActivity.createIntent(
                            context = context,
                            screen = MainTab.Stickers,
                            parameter = ScreenParameter.Stickers(packId = featuredPackId)
                        ),
                        notificationId = 2
                    )
                )
            } else if (newThemeIds.isNotEmpty()) {

//                                 Theme notification
                val featuredTheme = themes.first { it.id in newThemeIds }
                // The list is sorted by ValueComparator (sort order), so the first new theme in
                // that order is shown.
                val featuredThemeId = featuredTheme.id
                val featuredPackName = featuredTheme.name
                // The image may be null, in which case the notification carries only the theme
                // name.
                val bitmap = loadBitmap(featuredTheme.imageUrl)

                notificationSender.send(
                    request = NotificationRequest(
                        contentTitle = context.getString(
                            R.string.main_app_notifications_theme,
                            featuredPackName
                        ),
                        contentImage = bitmap,
                        intent = MainAppActivity.createIntent(
                            context = context,
                            screen = MainTab.Themes,
                            parameter = ScreenParameter.Themes(
                                ScreenParameter.Themes.Section.Theme(themeId = featuredThemeId)
                            )
                        ),
                        notificationId = 2,
                    ),
                )
            }
        }

        // This blocks for the latest news item; a null data field skips the news check, but the
        // initial-content flag is still written below.
        val featuredNews = newsRepo.repository.observeNews().blockingGet()
            .data
        if (featuredNews != null) {
            // A news item without text is ignored entirely, and its date is not recorded.
            featuredNews.text?.let { newsText ->
                val newsDate: Long = try {
                    val createdAt = featuredNews.created
                    if (createdAt != null) {
                        val parsed = vj.e_2.e0.b(createdAt).j()
                        Instant(parsed).millis
                    } else {
                        // With no creation time, newsDate is 0, so the item counts as newer only
                        // if the stored date is negative.
                        0L
                    }
                } catch (error: Throwable) {
                    AppLog.warn(error, "Unreadable news date")
                    // An unreadable date skips only the news part; the flag write and the success
                    // result still follow.
                    return@let
                }
                val lastPreviousPostDate = newsRepo.lastRecordedNewsPostDate
                // Example: a stored 1000 and a news date of 2000 give true, and 2000 is stored;
                // the same item on the next run gives 2000 > 2000, false, so each item is
                // announced once.
                val newerNewsFound = newsDate > lastPreviousPostDate
                if (newerNewsFound) {
                    // The date is recorded on the first run too, so news that exists at setup is
                    // never announced later.
                    newsRepo.lastRecordedNewsPostDate = newsDate
                    if (hasCheckedInitialContent) {
                        notificationSender.send(
                            request = NotificationRequest(
                                contentTitle = newsText,
                                contentImage = loadBitmap(featuredNews.imageUrl),
                                intent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(featuredNews.url)
                                },
                                notificationId = 3,
                            ),
                        )
                    }
                }
            }
        }

        // The flag is written last, so a run that throws before this point leaves the next run in
        // record-only mode.
        if (!hasCheckedInitialContent) {
            preferences.edit()
                .putBoolean(KEY_HAS_CHECKED_INITIAL_CONTENT, true)
                .apply()
        }

        return Result.success()
    }

    /**
     * Blocking load at full size. Only call this off the main thread. Null when the image can't be
     * loaded, so the notification is sent without it.
     */
    fun loadBitmap(imageUrl: String?): Bitmap? = runCatching {
        // runCatching turns any exception from the load or from the blocking get() into null.
        ImageLoader.with(context)
            .asBitmap()
            .load(imageUrl)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
    }.getOrNull()

    /**
     * These are keys in the sync_triggers preferences; renaming a set key makes every current item
     * count as new on the next run, which can send a notification.
     */
    private companion object {
        const val KEY_STICKER_PACK_IDS = "pack_ids"
        const val KEY_THEME_IDS = "theme_ids"
        const val KEY_HAS_CHECKED_INITIAL_CONTENT = "checked_initial_content"
    }
}
