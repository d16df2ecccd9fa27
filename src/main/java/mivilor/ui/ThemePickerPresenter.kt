package mivilor.ui

import android.graphics.drawable.Drawable
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.download.ThemesObserver
import app.errors.ErrorReporter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import keyboard.theme.DrawableFactory
import keyboard.theme.KeyboardTheme
import keyboard.theme.ThemesRepository
import app.keyboard.support.DualSource

// Presenter del selector de temas: carga el tema y calcula el estado de la vista
class ThemePickerPresenter(
    private val previewRenderer: DrawableFactory,
    private val schedulers: DualSource,
    private val uiScheduler: ErrorReporter,
    val themeRepository: ThemesRepository,
    val analytics: AnalyticsTracker,
    val themesObserver: ThemesObserver,
) {

    lateinit var disposable: CompositeDisposable
    lateinit var themeId: String
    var currentTheme: KeyboardTheme? = null
    var listener: ThemePickerView? = null
    var borderSwitchedOverride: Boolean? = null
    /**
     * Set to true here and never changed by this class.
     */
    var initialized = true

    /**
     * Logs the screen event, then loads the theme asynchronously; view updates happen only after
     * the theme arrives.
     */
    fun initialize(view: ThemePickerView) {
        val screen = buildScreenEvent()
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
        this.listener = view
        // A new container on each call, because onDestroyView disposes the previous one.
        disposable = CompositeDisposable()
        disposable.add(
            themeRepository.observeTheme(themeId)
                .map { it as KeyboardTheme }
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe({ keyboardTheme ->
                    currentTheme = keyboardTheme
                    // A saved or user-chosen override wins over the stored border setting.
                    view.setBorderSwitched(when (val border = borderSwitchedOverride) {
                        null -> themeRepository.isBordered()
                        else -> border
                    })
                    view.setPreviewImage(getPreviewDrawable())
                    updateButtonState()
                }, uiScheduler::reportError),
        )
    }

    // el boton se habilita si el tema o el borde difieren de los actuales
    fun updateButtonState() {
        // con ? le digo que ante un valor nulo no devuelva una exncepcion
        // y que deje de ejecutar el bloque de instrucciones
        val theme = currentTheme ?: return
        listener?.setButtonEnabled(
            themeRepository.getCurrentTheme() != theme ||
                themeRepository.isBordered() != (borderSwitchedOverride ?: themeRepository.isBordered())
        )
    }

    /**
     * Makes the previewed theme, with the chosen border setting, the keyboard's theme and closes
     * the picker; nothing happens before the theme has loaded.
     */
    fun applyTheme() {
        val theme = currentTheme ?: return
        analytics.trackEvent(AnalyticsEvent.buildButtonEvent("apply", buildScreenEvent()))
        themeRepository.selectTheme(theme)
        themeRepository.setBordered(borderSwitchedOverride ?: themeRepository.isBordered())
        themesObserver.onThemesChanged?.invoke()
        listener?.close()
    }

    fun buildScreenEvent(): AnalyticsScreen {
        return AnalyticsScreen(AnalyticsScreen.appTheme.name, themeId)
    }

    /**
     * Returns null until the theme has loaded.
     */
    fun getPreviewDrawable(): Drawable? {
        return currentTheme?.let {
            // Bordered preview when the override is true, or when there is no override and the
            // stored setting is bordered.
            val source = when (val preview = borderSwitchedOverride) {
                null -> if (themeRepository.isBordered()) it.borderedPreviewImage else it.previewImage
                else -> when {
                    preview -> it.borderedPreviewImage
                    else -> it.previewImage
                }
            }
            previewRenderer.createDrawable(it, source)
        }
    }
}
