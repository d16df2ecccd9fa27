package start

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.di.AppComponent as AppGraph
import android.app.Activity
import android.app.Service
import android.content.ClipData
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import intake.IntakeServer
import servers.FileServer
import servers.NewsFeedServer
import servers.SdkSyncServer
import servers.SocialFeedServer

/**
 * The start command (README): runs the app under Robolectric as Android would. Robolectric creates the
 * manifest's Application; this starts the launcher activity (or the activity, service or fragment named
 * by -Dstart.component, with -Dstart.extras=key=value,...), follows each activity that it starts, and
 * writes each window as a PNG and its view tree as text under target/start. -Dstart.keyboard=enabled or
 * selected first sets this keyboard's state in the system settings, as a user does there;
 * -Dstart.taps=NAME,... then taps the view of each id name (or number, such as a bottom navigation
 * item's, or shown text) in turn on the screen shown last; -Dstart.data=DIR serves DIR's data first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var screen: View? = null
    private var activityScreen: View? = null
    private var keyboard: LatinIME? = null
    private var field: EditText? = null

    companion object {
        /**
         * -Dstart.data=DIR: before the Application starts, the servers' local replacements serve DIR's data
         * (sync/TYPE.json to the SDK's sync, news.json to the news feed, social.json to the social and video feeds, files/ to downloads; "{files}" in
         * them is the file server's address) to the campaign of the app's resources, "default"; logs and spans go to the intake.
         */
        @JvmStatic
        @BeforeClass
        fun serveData() {
            val dir = File(System.getProperty("start.data") ?: return)
            val files = FileServer()
            val root = File(dir, "files")
            root.walk().filter { it.isFile }.forEach { files.put("/" + it.relativeTo(root).invariantSeparatorsPath, it.readBytes()) }
            fun read(file: File) = file.readText().replace("{files}", files.url)
            val sync = SdkSyncServer()
            File(dir, "sync").listFiles()!!.forEach { file ->
                val type = file.nameWithoutExtension
                if (type == "config" || type == "quicklinks") {
                    sync.putObject("$type/default", "$type-1", read(file))
                } else {
                    val records = JSONArray(read(file))
                    sync.putData("$type/default", "$type-1", (0 until records.length()).map { records.getJSONObject(it).toString() })
                }
            }
            val news = NewsFeedServer("default")
            val posts = JSONArray(read(File(dir, "news.json")))
            for (i in 0 until posts.length()) posts.getJSONObject(i).run {
                news.addPost(getString("created"), optString("text"), optString("image_url"), getString("url"))
            }
            val social = SocialFeedServer()
            val items = JSONArray(read(File(dir, "social.json")))
            for (i in 0 until items.length()) items.getJSONObject(i).run { social.put(getString("type"), toString()) }
            System.setProperty("calsara.url.social", social.baseUrl("default"))
            System.setProperty("calsara.url.sdksync", sync.url + "/")
            System.setProperty("calsara.url.sdkconfig", sync.url + "/")
            System.setProperty("calsara.url.news", news.url)
            val intake = IntakeServer.start()
            System.setProperty("calsara.url.logs", intake.url())
            System.setProperty("calsara.url.spans", intake.url())
            println("start: serving ${dir.path}")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("start: ${app.javaClass.name} created")
        // What the app's analytics send.
        AppGraph.component.experiments.addListener(object : AnalyticsTracker.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) = println("start: event ${event.name} ${event.params}")
            override fun onUserProperty(name: String, value: String?) = Unit
            override fun onError(e: Throwable) = Unit
        })
        // Android creates the manifest's content providers as the process starts (the process lifecycle's among them); Robolectric doesn't.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // -Dstart.qualifiers=w200dp (Robolectric's qualifiers) runs on another screen.
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        // The sync and downloads wait for a network with internet.
        if (System.getProperty("start.data") != null) SystemSettings.connectToInternet()
        val name = System.getProperty("start.component").orEmpty().ifEmpty { "com.qualeren.keyboard.EntryActivity" }
        val target = Class.forName(name)
        val intent = Intent(app, target).putExtras(extras())
        keyboardState(System.getProperty("start.keyboard").orEmpty())
        when {
            Activity::class.java.isAssignableFrom(target) -> follow(intent)
            InputMethodService::class.java.isAssignableFrom(target) -> startKeyboard(target, intent)
            Service::class.java.isAssignableFrom(target) -> {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(target as Class<Service>, intent).create().startCommand(0, 1)
                idle()
                println("start: service ${target.name} started")
                follow(null)
            }
            Fragment::class.java.isAssignableFrom(target) -> {
                val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                val fragment = target.getDeclaredConstructor().newInstance() as Fragment
                fragment.arguments = extras()
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
                idle()
                dump(name, host.window.decorView)
                follow(null)
            }
            else -> error("$name is no activity, service or fragment")
        }
        System.getProperty("start.taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach(::tap)
    }

    private fun keyboardState(state: String) {
        if (state.isEmpty()) return
        SystemSettings.enableKeyboard()
        if (state == "selected") SystemSettings.selectKeyboard()
        println("start: keyboard $state")
    }

    /**
     * Taps the view of id [name] (a name or a number; NAME#N: the N-th such view, from 0) on the screen shown
     * last, then shows that screen (or the dialog the tap opens) and what it starts. "wait" lets a second pass.
     */
    private fun tap(name: String) {
        val root = checkNotNull(screen) { "no screen to tap #$name on" }
        if (name.startsWith("key:")) return pressKey(root, name.removePrefix("key:"))
        // "hide" closes the keyboard as the system does when its field lets go.
        if (name == "hide") return keyboard!!.run { onFinishInputView(true); onWindowHidden(); idle(); println("start: keyboard hidden") }
        // touch:NAME touches that view itself with a finger's down and up, for views that take touches, not clicks.
        val touch = name.startsWith("touch:")
        val key = name.removePrefix("touch:").substringBefore('#')
        val id = key.toIntOrNull() ?: root.resources.getIdentifier(key, "id", root.context.packageName).takeIf { it != 0 }
        // Generated ids are small numbers too: the clickable view of that id is the one a user taps.
        // A number taps first a view of that id that takes taps itself (a tab), before a list of a generated id that passes them on.
        if (name != "wait") checkNotNull(clickables(root, id, key, touch).sortedByDescending { key.toIntOrNull() != null && it.id == id }.getOrNull(name.substringAfter('#', "0").toInt())) { "no #$name on the screen shown last" }
            .let { if (touch) touch(root as ViewGroup, it) else it.performClick() }
        idle()
        println("start: tapped #$name")
        runServices()
        // A dialog that the tap opens is the screen shown next.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView != root.rootView }
        // A dialog that the tap closes gives way to the activity under it.
        dump("tap-$name", dialog?.window?.decorView ?: root.takeIf { it.isAttachedToWindow } ?: activityScreen ?: root)
        field?.let { println("start: the text field reads \"${it.text}\"") }
        follow(null)
    }

    /** Presses the key of [label] (or of that code) on the keyboard shown last, as a finger does. */
    private fun pressKey(root: View, label: String) {
        val keys = checkNotNull(root.findViewById<KeyboardView>(com.calsara.wrc.keyboard.R.id.mocha_keyboard_view)) { "no keys shown" }
        val key = keys.keyboard.keys.first { it.label == label || it.code.toString() == label }
        val time = SystemClock.uptimeMillis()
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, key.hitBox.exactCenterX(), key.hitBox.exactCenterY(), 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, key.hitBox.exactCenterX(), key.hitBox.exactCenterY(), 0))
        idle()
        println("start: pressed key $label; the text field reads \"${field?.text}\"")
        dump("key-$label", root)
    }

    /** Touches the middle of [view] as a finger does: a down and an up, dispatched from [root]. */
    private fun touch(root: ViewGroup, view: View) {
        val at = android.graphics.Rect().also { view.getDrawingRect(it); root.offsetDescendantRectToMyCoords(view, it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        // The keyboard's window is not attached here: what the touch posts to the view (its click) runs as in a shown window.
        if (!view.isAttachedToWindow) ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.callInstanceMethod<Any>(view, "getRunQueue"), "executeActions",
            ClassParameter.from(android.os.Handler::class.java, android.os.Handler(Looper.getMainLooper())))
    }

    /** The views a touch on each view of [id] (or [name]'s text) reaches: that view if it is clickable (or [itself]), else its nearest clickable parent. */
    private fun clickables(view: View, id: Int?, name: String, itself: Boolean = false): List<View> {
        // A name that is no id taps the text that shows it, such as a button's word.
        val hit = if (id != null) view.id == id else view is TextView && view.text.toString() == name
        // A view of that id that takes no taps itself (the logo's switcher) passes them to the clickable view it shows.
        if (hit) (generateSequence(view) { it.parent as? View }.firstOrNull { itself || it.isClickable } ?: view.shownViews().firstOrNull { it.isClickable })?.let { return listOf(it) }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickables(group.getChildAt(it), id, name, itself) } }.orEmpty()
    }

    /** Runs each service that the app has started, as Android would. */
    private fun runServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.take(10).forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(service, intent).create().startCommand(0, 1)
            println("start: service ${service.name} started")
            idle()
        }
    }

    /** Starts the activity of [first] (if any), then each activity started after it, up to ten. */
    private fun follow(first: Intent?) {
        var next = first ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        var count = 0
        while (next != null && count++ < 10) {
            if (next.component == null) {
                println("start: opens ${next.action} ${next.dataString ?: ""}")
                break
            }
            val cls = Class.forName(next.component!!.className)
            println("start: activity ${cls.name} ${next.extras?.keySet()?.joinToString() ?: ""}")
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(cls as Class<Activity>, next).setup()
            idle()
            val activity = controller.get()
            if (!activity.isFinishing) dump(cls.simpleName, activity.window.decorView.also { activityScreen = it })
            else println("start: ${cls.simpleName} finished at once")
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
    }

    /** Creates the keyboard service as the system does and shows its input view for a text field. */
    private fun startKeyboard(target: Class<*>, intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val ime = Robolectric.buildService(target as Class<InputMethodService>, intent).create().get()
        // Another app's text field, whose connection the keyboard types into, as the system binds it.
        val field = EditText(ime).apply { inputType = android.text.InputType.TYPE_CLASS_TEXT }
        val editor = EditorInfo()
        // -Dstart.contentTypes=image/gif,...: the field takes in content of those MIME types that the keyboard commits, as a messaging app's does.
        System.getProperty("start.contentTypes")?.let { types -> androidx.core.view.ViewCompat.setOnReceiveContentListener(field, types.split(',').toTypedArray()) { _, content ->
            println("start: the text field takes in ${content.clip.getItemAt(0).uri} (${content.clip.description.getMimeType(0)})"); null } }
        val connection = field.onCreateInputConnection(editor)
        editor.packageName = System.getProperty("start.editorPackage", "com.example.editor")
        // Text copied in another app while the keyboard is hidden.
        System.getProperty("start.clip")?.let { ime.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", it)) }
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, editor),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        // The device has a browser, com.android.chrome (-Dstart.editorPackage may name it as the editor's app).
        shadowOf(ime.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } })
        // The system then shows the keyboard's window (with its token), which creates and starts its input view.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(android.os.IBinder::class.java, android.os.Binder()))
        ime.showWindow(true)
        val view = ReflectionHelpers.getField<View>(ime, "mInputView")
        keyboard = ime as? LatinIME
        this.field = field
        idle()
        // setInputView puts the view in the keyboard's window; a view it did not take is shown in a frame.
        dump(target.simpleName, if (view.parent != null) view else FrameLayout(ime).apply { addView(view) })
        follow(null)
    }

    private fun extras() = Bundle().apply {
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (k, v) = it.split('=', limit = 2)
            putString(k, v)
        }
    }

    /** Lets a second pass on the main looper's clock as on the wall clock, so that what loads in the background shows. */
    private fun idle() = repeat(10) {
        keyboard?.mInputLogic?.mInputLogicHandler?.handler?.let { shadowOf(it.looper).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun dump(name: String, root: View) {
        screen = root
        val metrics = root.resources.displayMetrics
        if (root.width == 0 || root.height == 0 || root.isLayoutRequested) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST),
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val base = "%02d-%s".format(++shots, name)
        val bitmap = Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$base.txt").writeText(buildString { tree(root, 0) })
        println("start: wrote ${out.path}/$base.png and .txt")
    }

    private fun StringBuilder.tree(view: View, depth: Int) {
        if (view.visibility == View.GONE) return
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        // A generated id has no name: its number is what a tap names.
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view.visibility != View.VISIBLE) append(" invisible")
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        view.contentDescription?.let { append(" desc=\"").append(it).append('"') }
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1)
    }
}
