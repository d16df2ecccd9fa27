/*
 * Turns the TextView's selection-changed accessibility events into onUpdateSelection calls on the
 * IME, passing old and new bounds plus the composing span. The two IntRefs hold the previous
 * selection and are shared with whoever created this delegate. After each report they are
 * overwritten, so the next event sees the current bounds as the old ones.
 */
package com.qualeren.keyboard.framework

import android.text.Spannable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.BaseInputConnection
import android.widget.TextView

import kotlin.jvm.internal.Ref

class SelectionAccessibilityDelegate(
    private val textView: TextView,
    private val ime: MochaIME,
    private val startSelection: Ref.IntRef,
    private val endSelection: Ref.IntRef,
) : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
            val selectionStart = textView.selectionStart
            val selectionEnd = textView.selectionEnd
            // The old selection comes from the shared refs; the candidates are the text's composing
            // span, as an editor reports it.
            val text = textView.text as Spannable
            // For example, with refs at 3,3 and the caret moved to 5, this calls
            // onUpdateSelection(3, 3, 5, 5, composingStart, composingEnd).
            ime.onUpdateSelection(
                startSelection.element,
                endSelection.element,
                selectionStart,
                selectionEnd,
                BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text),
            )
            // Updated only after the call, so the IME receives the previous bounds first.
            startSelection.element = selectionStart
            endSelection.element = selectionEnd
        }
    }
}
