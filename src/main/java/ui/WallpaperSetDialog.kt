/*
 * Full-screen dialog that sets a wallpaper, passed by URL in its arguments, on the home screen,
 * the lock screen or both. Its lifecycle callbacks wire up the presenter: onViewCreated attaches
 * this view and a fresh CompositeDisposable, onPause clears pending work, onResume closes the
 * dialog once applying has started, and onDestroyView detaches the view and disposes the
 * container. Button clicks go through ClickHandler to the presenter's apply, which calls back into
 * showSettingWallpaper, showDone and close.
 */
package ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calsara.wrc.keyboard.R
import databinding.WallpaperSetBinding
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import markers.Injectable as ScreenView
import ui.WallpaperSetPresenter.WallpaperTarget

/**
 * A dialog meant to set a given wallpaper to one or more targets.
 */
class WallpaperSetDialog : BaseDialogFragment(), ScreenView, WallpaperSetView {

  /** The presenter. */
  @Inject
  lateinit var presenter: WallpaperSetContract

  /** The dialog binding. */
  private var binding: WallpaperSetBinding? = null

  /** Shows or hides the home group and the lock button. */
  private fun setLoadingState(on: Boolean) {
    // binding is null before onCreateView, so this call does nothing until the view is inflated.
    binding?.apply {
      homeGroup.isVisible = on
      lockButton.isVisible = on
    }
  }

  /** @inheritDoc */
  override fun close() {
    dismiss()
  }

  /** @inheritDoc */
  override fun showDone() {
    binding?.apply {
      spinner.isGone = true
      statusText.setText(R.string.main_app_themes_wallpapers_done)
      progressBar.isGone = true
      doneIcon.isVisible = true
    }
  }

  /** @inheritDoc */
  override fun showSettingWallpaper() {
    binding?.apply {
      settingIcon.isVisible = true
      spinner.isGone = true
      statusText.setText(R.string.main_app_themes_wallpapers_setting_wallpaper)
      progressBar.isVisible = true
      doneIcon.isGone = true
    }
  }

  /** @inheritDoc */
  override fun onCreate(savedInstanceState: Bundle?) {
    // The presenter must already be injected here, and a missing URL argument throws
    // IllegalArgumentException with the given message.
    super.onCreate(savedInstanceState)
    (presenter as WallpaperSetPresenter).wallpaperUrl = requireNotNull(arguments?.getString(ARG_WALLPAPER_URL)) {
      "No wallpaper url passed"
    }
  }

  /** @inheritDoc */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // A ThemeOverlay dialog with a match-parent, undimmed, transparent window lets the layout's
    // root cover the whole screen, so clicks on the root act as taps outside.
    return Dialog(requireContext(), android.R.style.ThemeOverlay).apply {
      window?.run {
        setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
    }
  }

  /** @inheritDoc */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = WallpaperSetBinding.inflate(inflater)
    .also { binding = it }
    .root

  /** @inheritDoc */
  override fun onDestroyView() {
    // Nulling view keeps late callbacks away from this fragment, and a disposed container cancels
    // its work and disposes anything added later, which is why onViewCreated creates a new one.
    super.onDestroyView()
    (presenter as WallpaperSetPresenter).apply {
      view = null
      compositeDisposable.dispose()
    }
  }

  /** @inheritDoc */
  override fun onPause() {
    // clear cancels pending work, including the delayed close, but leaves the container usable for
    // later apply calls.
    super.onPause()
    (presenter as WallpaperSetPresenter).compositeDisposable.clear()
  }

  /** @inheritDoc */
  override fun onResume() {
    super.onResume()
    (presenter as WallpaperSetPresenter).let {
      // Because a pause cleared any pending close, a resumed dialog whose wallpaper was already
      // requested closes at once.
      if (it.applying) {
        it.view?.close()
      }
    }
  }

  /** @inheritDoc */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (presenter as WallpaperSetPresenter).apply {
      this.view = this@WallpaperSetDialog
      compositeDisposable = CompositeDisposable()
    }
    // homeGroup and lockButton are shown only from API 24 (N); on older releases both are hidden.
    setLoadingState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    binding?.let {
      it.homeButton.setOnClickListener(ClickHandler(this, HOME))
      // Clicks on homeGroup or on the full-screen root dismiss the dialog without applying
      // anything.
      it.homeGroup.setOnClickListener(DialogClickListener(this))
      it.lockButton.setOnClickListener(ClickHandler(this, LOCK))
      it.root.setOnClickListener(DialogClickListener(this))
    }
  }

  /** Listens to clicks on this dialog. */
  private class DialogClickListener(private val dialog: WallpaperSetDialog) : View.OnClickListener {
    /** @inheritDoc */
    override fun onClick(v: View) {
      dialog.dismiss()
    }
  }

  /** Listens to clicks on Home/Lock buttons. */
  private class ClickHandler(
    private val dialog: WallpaperSetDialog,
    private val mode: Int
  ) : View.OnClickListener {
    /** @inheritDoc */
    override fun onClick(v: View) {
      (dialog.presenter as WallpaperSetPresenter).apply {
        // HOME maps to Home, LOCK maps to Lock, and any other mode maps to Both.
        when (mode) {
          HOME -> apply(WallpaperTarget.Home)
          LOCK -> apply(WallpaperTarget.Lock)
          else -> apply(WallpaperTarget.Both)
        }
      }
    }
  }

  /**
   * HOME and LOCK are the mode values that onViewCreated passes to ClickHandler.
   */
  companion object {

    /** The argument key for the wallpaper URL. */
    private const val ARG_WALLPAPER_URL: String = "wallpaper_url"

    /** The mode for setting the home wallpaper. */
    private const val HOME: Int = 0

    /** The mode for setting the lock wallpaper. */
    private const val LOCK: Int = 1
  }
}
