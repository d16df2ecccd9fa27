package app.search

import android.content.Context
import android.widget.FrameLayout
import com.calsara.keyboard.BrowserContextRule
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.search.MochaSearchWidget
import app.keyboard.support.AppLog
import app.keyboard.support.SdkBridge
import app.utils.KeyboardUtils
import app.events.ImeActions
import app.events.KeyboardViewController
import app.events.Plugin
import app.events.ViewPresenter

/**
 * Manages the search functionality within the keyboard UI.
 *
 * Responsible for handling search interactions, managing the search UI,
 * and providing search suggestions based on user input.
 */
class SearchBarController(
  private val searchService: SdkBridge,
  private val inputConnection: ImeActions,
  private val candidatesView: KeyboardViewController,
  private val context: Context,
  private val lifecycleRegistry: ViewPresenter,
) : Plugin, ViewPresenter.VisibilityListener {
  private var searchLayout: FrameLayout? = null

  private lateinit var keyboardContext: KeyboardContext

  init {
    // These run once for each controller instance, so creating several instances registers the
    // rule several times.
    AppLog.verbose("MochaSdk.Search.addKeyboardContextRule")
    MochaSdk.Search().addKeyboardContextRule(BrowserContextRule())
    AppLog.verbose("MochaSdk.QuickLinks.setQuickLinksEnabledInContexts")
    MochaSdk.QuickLinks().setQuickLinksEnabledInContexts(SEARCH_CONTEXTS)
  }

  override fun onResume() {
    // keyboardContext is lateinit, so refreshSearchState must not run before onResume or it
    // throws.
    keyboardContext = searchService.refreshSearch(inputConnection.getEditorInfo())
    refreshSearchState()
  }

  override fun onVisibilityChanged(visible: Boolean) {
    refreshSearchState()
  }

  override fun onPause() {
    // Not implemented
  }

  override fun onConfigurationChanged() {
    // Not implemented
  }

  private fun refreshSearchState() {
    // The text listener is rebound on every refresh, replacing any earlier binding.
    inputConnection.setTextListener(::onTextTyped)

    // Search shows only when the presenter is not showing, the context is BROWSER, and a browser
    // is installed; otherwise it is hidden.
    if (
      !lifecycleRegistry.isShowing() &&
        keyboardContext == KeyboardContext.BROWSER &&
        KeyboardUtils.hasBrowser(context)
    ) {
      // We register the listener for suggest state updating
      onTextTyped(inputConnection.getSelectedText())
      inputConnection.setSuggestionListener(::onTextTyped)
    } else {
      hideSearch()
    }
  }

  override fun onStart() {
    // Attaching subscribes to visibility changes, which each trigger refreshSearchState.
    lifecycleRegistry.addVisibilityListener(this)
  }

  override fun onStop() {
    lifecycleRegistry.removeVisibilityListener(this)

    // The layout is hidden before it is dropped, so the candidates view is unlocked while the
    // reference still exists.
    hideSearch()

    searchLayout = null
  }

  private fun hideSearch() {
    inputConnection.setTextListener {}

    searchLayout?.let {
      // The layout is unlocked only if it is currently attached; a detached or null layout needs
      // no unlock.
      if (it.parent != null) {
        candidatesView.unlockLayout()
      }
    }
  }

  private fun onTextTyped(typedText: CharSequence) {
    // don't show search view if another view is shown (e.g. candidates view)
    val focusedView = candidatesView.getFocusedView()
    // Another focused view takes priority, so no search is run and no layout is added.
    if (focusedView != null && focusedView != searchLayout)
      return

    // The layout is created lazily once and reused until it is set back to null.
    if (searchLayout == null) {
      searchLayout =
        FrameLayout(context).apply {
          addView(
            MochaSearchWidget(context),
            FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.WRAP_CONTENT,
            ),
          )
        }
    }

    // The layout is enabled only when not yet attached, so it is never added twice.
    if (searchLayout?.parent == null) {
      searchLayout?.let { candidatesView.setViewEnabled(it, true) }
    }

    // A search request is sent for every typed update, including empty text.
    searchService.search(
      Search(typedText.toString())
        .brands()
        .suggestions()
        .products()
        .editorInfo(inputConnection.getEditorInfo()),
    )
  }

  override fun onWindowFocusChanged() {
    // Dropping the attached layout forces a fresh one to be built on the next typed text.
    if (searchLayout?.parent != null) {
      candidatesView.unlockLayout()
      searchLayout = null
    }

    refreshSearchState()
  }

  override fun onDestroy() {
    // Not implemented
  }

  // One search bar per editor: the keyboard's plugin set keeps one of the equal controllers.
  override fun equals(other: Any?) = other is SearchBarController && other.inputConnection == inputConnection

  override fun hashCode() = inputConnection.hashCode()

  companion object {
    // Keyboard contexts with quick links enabled
    private val SEARCH_CONTEXTS: Set<KeyboardContext.BROWSER> = setOf(KeyboardContext.BROWSER)
  }
}
