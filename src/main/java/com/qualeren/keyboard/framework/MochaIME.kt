package com.qualeren.keyboard.framework

import android.app.AlertDialog
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.res.Configuration
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.analytics2.AnalyticsProperties
import app.analytics2.AnalyticsScreen
import app.events.BaseController
import app.events.ClipboardChangeListener
import app.events.ClipboardState
import app.events.ControllerHost
import app.events.DefaultPlugins
import app.events.ImeActions
import app.events.KeyPressedRef
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.Plugin
import app.events.PluginsConfigHolder
import app.events.ToolbarListener
import app.events.ViewHandle
import app.events.ViewPresenter
import app.keyboard.ui.ImeHolder
import app.di.AppComponent
import app.settings.SettingsLauncher
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.utils.DialogUtils
import com.qualeren.keyboard.inputmethod.latin.utils.InputMethodClickListener
import com.qualeren.keyboard.inputmethod.latin.utils.LanguageSettingsClickListener
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeClickListener
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils
import keyboard.theme.ComponentRegistry
import java.util.Locale
import java.util.function.Consumer
import kotlin.jvm.internal.Ref

/**
 * The keyboard service. On top of the typing engine of LatinIME it builds its dependency subgraph,
 * hosts the toolbar with its buttons (from PluginsConfigHolder.defaultConfigFactory), the panels
 * that buttons open over the keys, and the plugins, and gives them the editor and the keyboard
 * through the extension contracts: ImeActions, ViewPresenter, KeyboardViewController,
 * LifecycleRegistry, ToolbarListener and ClipboardState.
 */
class MochaIME : LatinIME(), ControllerHost {
    /** Read by ImeSubcomponent; set in onCreate. */
    lateinit var keyboardComponent: DefaultPlugins

    @JvmField
    val navigator: ViewPresenter = Navigator()

    @JvmField
    val inputAccess: ImeActions = InputAccess()

    @JvmField
    val lifecycleListenerRegistry: LifecycleRegistry = ListenerRegistry()

    @JvmField
    val keyEventFilterRegistry: ToolbarListener = KeyEventFilters()

    @JvmField
    val toolbarStateProvider: ClipboardState = ToolbarState()

    @JvmField
    val overlayController: KeyboardViewController = OverlayController()

    /** Set when the clipboard changed; the clipboard text is offered at the next input view. */
    @JvmField
    var clipboardPending = false

    /** The application graph, as the parts of the keyboard see it. */
    val appComponent: app.keyboard.ui.AppComponent
        get() = app.keyboard.ui.AppComponent.privateInstance

    lateinit var imeComponent: app.di.AppComponent.ImeSubcomponent
    private var config = PluginsConfigHolder.Config()
    private var toolbar: ToolbarView? = null
    private val clipboardMonitor = ClipboardMonitor()
    private var attachedTextView: TextView? = null
    private var attachedConnection: InputConnection? = null
    private var attachedWatcher: TextWatcher? = null

    /** A theme applied anywhere redraws the keys. */
    private val themeListener: () -> Unit = { mKeyboardView?.applyTheme() }

    override fun onCreate() {
        super.onCreate()
        ComponentRegistry.getThemesRepository().addListener(themeListener)
        ImeHolder.ime = this
        imeComponent = app.di.AppComponent.ImeSubcomponent(AppComponent.component, this)
        keyboardComponent = DefaultPlugins(lazy { imeComponent.inputProvider.get() as Plugin })
        config = PluginsConfigHolder.defaultConfigFactory(this)
        // The keyboard session's analytics follow the keyboard's opening and closing.
        lifecycleListenerRegistry.register(getKeyboardSettings() as KeyboardLifecycleCallbacks)
        clipboardMonitor.clipListeners.add(Consumer { text -> onClipboardText(text) })
        clipboardMonitor.start()
    }

    override fun onDestroy() {
        dispatch { it.onDestroy() }
        clipboardMonitor.stop()
        ComponentRegistry.getThemesRepository().removeListener(themeListener)
        if (ImeHolder.ime === this) ImeHolder.ime = null
        super.onDestroy()
    }

    /** The LatinIME input view, with the toolbar in place of the plain suggestion strip. */
    override fun onCreateInputView(): View {
        val inputView = super.onCreateInputView()
        mKeyboardView.setTheme(AppComponent.component.createKeyboardStyleFactory(), ComponentRegistry.getThemesRepository())
        val toolbar = LayoutInflater.from(this)
            .inflate(R.layout.mocha_toolbar, mStripContainer, false) as ToolbarView
        mStripContainer.removeAllViews()
        mStripContainer.addView(toolbar)
        toolbar.expandButton = imeComponent.eventHandlerProvider.get()
        toolbar.expandedButtonScreenState = imeComponent.buttonsStateProvider.get()
        toolbar.onExpandPressed = {
            if (navigator.isShowing()) navigator.hide() else navigator.setView(imeComponent.createEventHandler())
        }
        toolbar.onSwitcherButtonPressed = { showClipboardState(ClipboardState.ClipboardItem.Idle) }
        toolbar.onClipboardClicked = {
            val item = toolbarStateProvider.current()
            if (item is ClipboardState.ClipboardItem.Clipboard) onTextInput(item.text)
            showClipboardState(ClipboardState.ClipboardItem.Idle)
        }
        toolbar.setNavigator(navigator)
        toolbar.layoutButtons(config.buttons, Int.MAX_VALUE, 0)
        setSuggestionStripView(toolbar.suggestionsView)
        this.toolbar = toolbar
        showClipboardState(ClipboardState.ClipboardItem.Idle)
        inputView.viewTreeObserver.addOnWindowFocusChangeListener { dispatch { it.onWindowFocusChanged() } }
        return inputView
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        if (clipboardPending) {
            clipboardPending = false
            val text = clipboardMonitor.getClipboardText()
            if (text.isNotEmpty()) showClipboardState(ClipboardState.ClipboardItem.Clipboard(text))
        }
        dispatch { it.onStart() }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        navigator.hide()
        detachTextView()
        dispatch { it.onStop() }
        super.onFinishInputView(finishingInput)
    }

    override fun onWindowShown() {
        super.onWindowShown()
        (lifecycleListenerRegistry as ListenerRegistry).resumed = true
        dispatch { it.onResume() }
        reportKeyboardPage()
    }

    override fun onWindowHidden() {
        (lifecycleListenerRegistry as ListenerRegistry).resumed = false
        dispatch { it.onPause() }
        super.onWindowHidden()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dispatch { it.onConfigurationChanged() }
    }

    /** Hardware keys go to the registered filters first; back closes an open panel. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyEventFilterRegistry as KeyEventFilters).filter(keyCode, event.action)) return true
        if (keyCode == KeyEvent.KEYCODE_BACK && navigator.isShowing()) {
            navigator.hide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyEventFilterRegistry as KeyEventFilters).filter(keyCode, event.action)) return true
        return super.onKeyUp(keyCode, event)
    }

    /** While an in-keyboard field (e.g. a search field) is attached and focused, the keys type into it. */
    private val fieldHasTheKeys get() = attachedTextView?.isFocused == true

    override fun getCurrentInputConnection(): InputConnection? =
        attachedConnection?.takeIf { fieldHasTheKeys } ?: super.getCurrentInputConnection()

    override fun onCodeInput(code: Int) {
        super.onCodeInput(code)
        getKeyboardSettings().setSessionIndex(code)
        reportKeyboardPage()
        if (code == Key.CODE_SWITCH_ALPHA_SYMBOL) {
            (inputAccess as InputAccess).onMode?.invoke(
                if (mKeyboardSwitcher.isSymbols) "symbols" else "alphabet"
            )
        }
    }

    /** The keyboard session reports the page shown (letters, symbols), by the keyboard's element id. */
    private fun reportKeyboardPage() {
        mKeyboardSwitcher.keyboard?.let { getKeyboardSettings().setVersionCode(it.elementId) }
    }

    override fun onTypedTextChanged(typedWord: CharSequence) {
        (inputAccess as InputAccess).onSuggestion?.invoke(typedWord)
        updateToolbarState(typedWord)
    }

    /** Text typed into the attached field, handed to the text listener. */
    fun onKeyPressed(text: CharSequence) {
        (inputAccess as InputAccess).onText?.invoke(text)
    }

    /** While a word is typed the toolbar shows its suggestions, between words its buttons. */
    fun updateToolbarState(text: CharSequence) {
        if (toolbarStateProvider.current() is ClipboardState.ClipboardItem.Clipboard && text.isEmpty()) return
        showClipboardState(
            if (text.isEmpty()) ClipboardState.ClipboardItem.Idle else ClipboardState.ClipboardItem.Unknown
        )
    }

    private fun showClipboardState(item: ClipboardState.ClipboardItem) {
        toolbarStateProvider.set(item)
    }

    private fun onClipboardText(text: String) {
        if (isInputViewShown && text.isNotEmpty()) {
            clipboardPending = false
            showClipboardState(ClipboardState.ClipboardItem.Clipboard(text))
        }
    }

    /** Settings open through SettingsLauncher, which may name another activity. */
    override fun settingsActivityClass(): Class<*> = SettingsLauncher.settingsActivity

    /**
     * The language key's long press: the enabled languages, the other keyboards and the language
     * settings, in a dialog over the keyboard.
     */
    override fun showLanguageSwitcher() {
        val screen = AnalyticsScreen.keyboardPickerPopup
        val group = RadioGroup(this)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.mocha_language_selection_title)
            .setView(group)
            .create()
        val current = mRichImm.currentSubtype.subtype
        mRichImm.getEnabledSubtypes(true).forEachIndexed { i, subtype ->
            group.addView(DialogUtils.createRadioButton(this, SubtypeLocaleUtils.getSubtypeDisplayName(subtype),
                SubtypeClickListener(screen, subtype, i, this, dialog)).also { it.isChecked = subtype == current })
        }
        mRichImm.inputMethodManager.enabledInputMethodList
            .filter { it.packageName != packageName }
            .forEachIndexed { i, imi ->
                group.addView(DialogUtils.createRadioButton(this, imi.loadLabel(packageManager),
                    InputMethodClickListener(imi, screen, i, this, mRichImm, dialog)))
            }
        group.addView(DialogUtils.createRadioButton(this, getString(R.string.mocha_keyboard_settings_name),
            LanguageSettingsClickListener(screen, this)))
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                token = this@MochaIME.window.window?.attributes?.token
                type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        dialog.show()
    }

    private fun detachTextView() {
        attachedTextView?.accessibilityDelegate = null
        attachedWatcher?.let { attachedTextView?.removeTextChangedListener(it) }
        attachedWatcher = null
        attachedTextView = null
        attachedConnection = null
        mInputLogic.startInput(currentInputEditorInfo)
    }

    private inline fun dispatch(call: (KeyboardLifecycleCallbacks) -> Unit) {
        (lifecycleListenerRegistry as ListenerRegistry).callbacks.toList().forEach(call)
        config.plugins.forEach(call)
    }

    // ControllerHost: the collaborators that controllers and panels reach through the host.
    override fun getKeyboardSettings(): AnalyticsProperties = imeComponent.getKeyboardSettings()
    override fun getPlugins(): DefaultPlugins = keyboardComponent
    override fun getViewController(): KeyboardViewController = overlayController
    override fun getToolbarController(): ToolbarListener = keyEventFilterRegistry
    override fun getImeActions(): ImeActions = inputAccess
    override fun getLifecycle(): LifecycleRegistry = lifecycleListenerRegistry
    override fun getClipboardState(): ClipboardState = toolbarStateProvider
    override fun getHeaderController(): ViewPresenter = navigator

    /** Watches the system clipboard and tells its listeners the new text. */
    inner class ClipboardMonitor {
        private val clipboard by lazy { getSystemService(ClipboardManager::class.java) }
        private val listener = ClipboardChangeListener(this, this@MochaIME)

        @JvmField
        val clipListeners = mutableListOf<Consumer<String>>()

        fun getClipboardText(): String {
            val clip = clipboard?.primaryClip ?: return ""
            if (clip.itemCount == 0) return ""
            return clip.getItemAt(0).coerceToText(this@MochaIME)?.toString() ?: ""
        }

        fun start() {
            clipboard?.addPrimaryClipChangedListener(listener)
        }

        fun stop() {
            clipboard?.removePrimaryClipChangedListener(listener)
        }
    }

    /** The panel shown over the keys (one at a time); hiding it brings the keys back. */
    private inner class Navigator : ViewPresenter {
        private var handle: ViewHandle? = null
        private val listeners = mutableListOf<ViewPresenter.VisibilityListener>()

        override fun getView(): ViewHandle? = handle

        override fun setView(view: ViewHandle) {
            handle?.dismiss()
            handle = view
            view.refresh()
            listeners.toList().forEach { it.onVisibilityChanged(true) }
        }

        override fun hide() {
            val shown = handle ?: return
            // Dismissed while still the shown view, so a button it redraws sees its panel open.
            shown.dismiss()
            handle = null
            overlayController.resetState()
            detachTextView()
            listeners.toList().forEach { it.onVisibilityChanged(false) }
        }

        override fun addVisibilityListener(listener: ViewPresenter.VisibilityListener) {
            listeners += listener
        }

        override fun removeVisibilityListener(listener: ViewPresenter.VisibilityListener) {
            listeners -= listener
        }

        override fun isShowing(): Boolean = handle != null
    }

    /** The editor as controllers use it; each set...Listener replaces the one set before. */
    private inner class InputAccess : ImeActions {
        var onSuggestion: ((CharSequence) -> Unit)? = null
        var onText: ((CharSequence) -> Unit)? = null
        var onLanguage: ((String) -> Unit)? = null
        var onMode: ((String) -> Unit)? = null

        override fun getLocale(): Locale = mRichImm.currentLocale

        override fun setCandidatesVisible(visible: Boolean) {
            showClipboardState(
                if (visible) ClipboardState.ClipboardItem.Unknown else ClipboardState.ClipboardItem.Idle
            )
        }

        override fun setSuggestionListener(listener: (CharSequence) -> Unit) {
            onSuggestion = listener
        }

        override fun attachTextView(view: TextView) {
            mInputLogic.finishInput()
            attachedWatcher?.let { attachedTextView?.removeTextChangedListener(it) }
            attachedTextView = view
            attachedConnection = view.onCreateInputConnection(EditorInfo())
            view.accessibilityDelegate =
                SelectionAccessibilityDelegate(view, this@MochaIME, Ref.IntRef(), Ref.IntRef())
            view.addTextChangedListener(object : TextWatcher {
                private val keyPressed = KeyPressedRef(this@MochaIME)
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (attachedTextView === view) keyPressed(s ?: "")
                }
            }.also { attachedWatcher = it })
            mInputLogic.startInput(currentInputEditorInfo)
        }

        override fun getEditorInfo(): EditorInfo = currentInputEditorInfo ?: EditorInfo()

        override fun getCurrentText(): String =
            currentInputConnection?.getExtractedText(ExtractedTextRequest(), 0)?.text?.toString() ?: ""

        override fun setTextListener(listener: (CharSequence) -> Unit) {
            onText = listener
        }

        override fun commitPending() {
            mInputLogic.finishInput()
        }

        /** Commits [text] into the editor, also while an in-keyboard field has the keys. */
        override fun commitText(text: CharSequence) {
            if (fieldHasTheKeys) super@MochaIME.getCurrentInputConnection()?.commitText(text, 1) else onTextInput(text)
        }

        override fun isComposing(): Boolean = mInputLogic.mWordComposer.isComposingWord

        /** Commits the content at [uri], of MIME type [title], into the editor (its link [referrer]), not into an in-keyboard field. */
        override fun openUri(uri: Uri, title: String, subtitle: String, referrer: Uri?) {
            InputConnectionCompat.commitContent(super@MochaIME.getCurrentInputConnection() ?: return, getEditorInfo(),
                InputContentInfoCompat(uri, ClipDescription(subtitle, arrayOf(title)), referrer),
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null)
        }

        override fun setLanguageListener(listener: (String) -> Unit) {
            onLanguage = listener
        }

        override fun setModeListener(listener: (String) -> Unit) {
            onMode = listener
        }

        override fun getDeleteKeyListener(): DeleteKeyOnTouchListener =
            DeleteKeyOnTouchListener(this@MochaIME).apply { ime = this@MochaIME }

        override fun getSelectedText(): CharSequence = currentInputConnection?.getSelectedText(0) ?: ""
    }

    override fun onCurrentInputMethodSubtypeChanged(subtype: android.view.inputmethod.InputMethodSubtype) {
        super.onCurrentInputMethodSubtypeChanged(subtype)
        getKeyboardSettings().setUserId(subtype.locale)
        (inputAccess as InputAccess).onLanguage?.invoke(subtype.locale)
    }

    /** The keyboard lifecycle listeners, called in the order they registered; one that registers while the window is shown is resumed at once. */
    private class ListenerRegistry : LifecycleRegistry {
        val callbacks = mutableListOf<KeyboardLifecycleCallbacks>()
        var resumed = false

        override fun register(callbacks: KeyboardLifecycleCallbacks) {
            if (callbacks !in this.callbacks) this.callbacks += callbacks.also { if (resumed) it.onResume() }
        }

        override fun unregister(callbacks: KeyboardLifecycleCallbacks) {
            this.callbacks -= callbacks
        }
    }

    /** Hardware key filters: the first that returns true takes the key event. */
    private class KeyEventFilters : ToolbarListener {
        private val filters = mutableListOf<(Int, Int) -> Boolean>()

        override fun addOnScrollListener(listener: (Int, Int) -> Boolean) {
            filters += listener
        }

        override fun addOnSelectionListener(listener: (Int, Int) -> Boolean) {
            filters += listener
        }

        override fun removeOnSelectionListener(listener: (Int, Int) -> Boolean) {
            filters -= listener
        }

        fun filter(keyCode: Int, action: Int): Boolean = filters.toList().any { it(keyCode, action) }
    }

    /** The toolbar's state (buttons, suggestions or clipboard text) and the buttons. */
    private inner class ToolbarState : ClipboardState {
        private var state: ClipboardState.ClipboardItem = ClipboardState.ClipboardItem.Idle

        override fun items(): List<BaseController> = config.buttons

        override fun set(state: ClipboardState.ClipboardItem) {
            this.state = state
            toolbar?.state = state
        }

        override fun current(): ClipboardState.ClipboardItem = state
    }

    /**
     * The area of the keys: panels (hover views) are shown in the panel container over the keys,
     * which stay laid out underneath so the height does not change.
     */
    private inner class OverlayController : KeyboardViewController {
        private var selectedView: View? = null
        private var pressedView: View? = null
        private var hoverView: View? = null

        /** The height of the panel area (the keys' height until a panel is dragged taller). */
        override fun getSelectedIndex(): Int = mPanelContainer?.height?.takeIf { it > 0 } ?: getHeight()
        override fun getFocusedView(): View? = selectedView
        override fun getActiveView(): View? = hoverView
        override fun getWidth(): Int = mKeyboardView?.width ?: 0
        override fun getHeight(): Int = mKeyboardView?.height ?: 0

        override fun setScrollPosition(position: Int, smooth: Boolean) {
            val panel = mPanelContainer ?: return
            panel.layoutParams = panel.layoutParams.apply { height = position }
        }

        override fun hidePanel() {
            mPanelContainer?.visibility = View.GONE
            mKeyboardView?.visibility = View.VISIBLE
        }

        override fun showItems(position: Int?, callback: (() -> Unit)?) {
            position?.let { setScrollPosition(it) }
            showPanel()
            callback?.invoke()
        }

        /** The keys come back, to type into a panel's search form: the panel grows by their height and they lie over its lower part. */
        override fun animateOut() {
            setScrollPosition(getHeight() * 2)
            mKeyboardView.layoutParams = (mKeyboardView.layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.BOTTOM }
            mKeyboardView.translationZ = 1f
            mKeyboardView.visibility = View.VISIBLE
        }

        /** The panel goes back to the keys' height, over them. */
        override fun lockLayout() {
            val panel = mPanelContainer ?: return
            panel.layoutParams = panel.layoutParams.apply { height = mKeyboardView.height }
            mKeyboardView.visibility = View.INVISIBLE
        }

        override fun setViewVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun animateIn() = showPanel()

        /** Takes the panel and any view shown over it away, back to the keys. */
        override fun hideAll() {
            clearSelection()
            mPanelContainer?.removeAllViews()
            hoverView = null
            hidePanel()
        }

        override fun bindView(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
            mPanelContainer?.addView(view)
        }

        override fun unbindView(view: View) {
            mPanelContainer?.removeView(view)
        }

        override fun setFocusable(view: View, focusable: Boolean) {
            view.isFocusable = focusable
        }

        /** Enabling a view that is not shown (the search bar) shows it above the toolbar as the view in front. */
        override fun setViewEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (!enabled || view.parent != null) return
            clearSelection()
            (mInputView as ViewGroup).addView(view, 0)
            selectedView = view
        }

        override fun setHoverView(view: View) {
            mPanelContainer?.removeAllViews()
            bindView(view)
            hoverView = view
            showPanel()
        }

        /** A view shown over the panel and the keys (a picker, a player, a popup) until cleared. */
        override fun setSelectedView(view: View) {
            clearSelection()
            val frame = mPanelContainer?.parent as? ViewGroup ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            frame.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            selectedView = view
        }

        override fun setPressedView(view: View) {
            pressedView?.isPressed = false
            pressedView = view
            view.isPressed = true
        }

        override fun clearSelection() {
            selectedView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            pressedView?.isPressed = false
            selectedView = null
            pressedView = null
        }

        /** Also takes the view in front (the search bar) away. */
        override fun unlockLayout() {
            clearSelection()
            val panel = mPanelContainer ?: return
            panel.layoutParams = panel.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }

        override fun showPanel() {
            // A panel takes the keys' place: as tall as the keys until one is dragged taller.
            if (mPanelContainer?.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT && mKeyboardView.height > 0) lockLayout()
            mPanelContainer?.visibility = View.VISIBLE
            mKeyboardView?.visibility = View.INVISIBLE
        }

        override fun resetState() {
            clearSelection()
            mPanelContainer?.removeAllViews()
            hoverView = null
            unlockLayout()
            hidePanel()
        }
    }
}
