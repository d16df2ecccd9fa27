package mivilor.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BottomSheetDialog
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesPickerBinding
import markers.Injectable as DialogContract
import app.keyboard.ui.SwitchStyler
import keyboard.theme.ComponentRegistry

// Seccion principal del selector visual de temas del teclado
class ThemePickerDialog : BottomSheetDialog(), DialogContract, ThemePickerView {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var presenter: ThemePickerPresenter

    // Variables relacionadas con la interfaz del selector de  temas
    private var borderSwitched: Boolean = false
    var dismissListener: (() -> Unit)? = null
    private var binding: MochaSettingsThemesPickerBinding? = null

    // Seccion relacionada con el border switch
    override val isBorderSwitched
        get() = borderSwitched

    // estado del boton de accion
    override fun setButtonEnabled(enabled: Boolean) {
        binding?.actionButton?.run {
            isEnabled = enabled
            if (isEnabled) {
                background =
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_cta_buttons_primary_background_shape)
                setTextColor(ContextCompat.getColor(context, R.color.mocha_ma_cta_buttons_primary_text))
            } else {
                background =
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_cta_buttons_disabled_background_shape)
                setTextColor(ContextCompat.getColor(context, R.color.mocha_ma_cta_buttons_disabled_text))
            }
        }
    }

    // cierra el selecie de temas del teclado
    override fun close() {
        dismiss()
    }

    override fun setPreviewImage(drawable: Drawable?) {
        binding?.icon?.setImageDrawable(drawable)
    }

    // actualizar el componente grafico del switch
    override fun setBorderSwitched(switched: Boolean) {
        borderSwitched = switched
        binding?.themePickerSwitch?.run {
            // Skips setChecked when already in sync, so the checked-change listener does not fire
            // again and write back to the presenter.
            if (isChecked() != borderSwitched) {
                setChecked(borderSwitched)
                // Snaps the switch to its new state without animating the toggle.
                jumpDrawablesToCurrentState()
            }
        }
    }

    // reiniciar la actividad
    override fun recreateActivity() {
        activity?.recreate()
    }

    // toma el id del tema de los argumentos del dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog was created without a "theme_id" string argument; the presenter
        // needs it before onViewCreated calls initialize.
        presenter.themeId = arguments?.getString("theme_id")!!
    }

    // ciclo de vida que crea o instancia el dialog y devuelve su referencia
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen, undimmed, transparent window so only the bottom sheet layout shows over the
        // activity.
        return Dialog(requireContext(), android.R.style.ThemeOverlay).apply {
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    // ciclo de vida que crea la vista y devuelve la referencia de su nodo raiz
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MochaSettingsThemesPickerBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.actionButton.setOnClickListener { presenter.applyTheme() }

        // el switch del borde solo se muestra si la funcion esta habilitada
        if (ComponentRegistry.isThemePickerEnabled) {
            // Only wired when the feature is enabled; otherwise the switch is hidden and never
            // changes the override.
            binding.themePickerSwitch.setOnCheckedChangeListener { _, isChecked ->
                // guarda el estado del switch en el presenter y actualiza el boton
                borderSwitched = isChecked
                presenter.borderSwitchedOverride = isChecked
                presenter.updateButtonState()

                // actualizamos el preview image del borde
                presenter.getPreviewDrawable()?.run {
                    setPreviewImage(this)
                }
            }
            binding.themePickerSwitch.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the layout space reserved.
            binding.themePickerSwitch.visibility = View.INVISIBLE
            binding.label.visibility = View.INVISIBLE
        }

        // dando estilo al switch
        SwitchStyler.applyStyle(
            binding.themePickerSwitch,
            ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_switch_on_background_shape)!!,
            ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_switch_off_background_shape)!!,
            ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_switch_on_foreground_shape)!!,
            ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_switch_off_foreground_shape)!!,
        )

        // cerrar el dialog
        binding.divider.setOnClickListener {
            dismiss()
        }

        binding.run {
            icon.clipToOutline = true
            header.isClickable = true
        }
        return binding.root
    }

    /**
     * Clears the presenter's view reference and stops the theme load so no callback reaches a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.apply {
            listener = null
            disposable.dispose()
        }
        // Drops the binding so later view calls from the presenter become no-ops.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * The switch state is saved so a recreated dialog restores the user's choice instead of the
     * repository default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("picker key border switched", borderSwitched)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.run {
            // Null on a fresh start, which makes the presenter fall back to the repository's
            // border setting.
            borderSwitchedOverride = savedInstanceState?.getBoolean("picker key border switched")
            // Must run after the override is set, since the loaded theme reads it to pick the
            // switch state and preview.
            initialize(this@ThemePickerDialog)
        }
    }
}
