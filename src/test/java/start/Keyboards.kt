package start

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.qualeren.keyboard.framework.MochaIME
import org.robolectric.Robolectric

/** The keyboard service created as the system creates it, with its input view started and shown for a plain text field. */
fun startKeyboard(): View {
    val ime = Robolectric.buildService(MochaIME::class.java).create().get()
    val view = ime.onCreateInputView()
    ime.setInputView(view)
    val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.example.editor" }
    ime.onStartInput(editor, false)
    ime.onStartInputView(editor, false)
    ime.onWindowShown()
    return view
}

/** This view and the ones under it that are not gone. */
fun View.shownViews(): Sequence<View> = if (visibility == View.GONE) emptySequence() else
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).shownViews() } } ?: emptySequence())
