package com.qualeren.sdk.internal.repository.ime

import android.os.Build
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker

/** Resolves the KeyboardContext for the current EditorInfo. */
internal class KeyboardContextResolver {

  var imeContext: KeyboardContextTracker = DiComponents.ime()

  /**
   * Stores the supplied editorInfo if it differs from the last one and computes the
   * KeyboardContext from editorInfo and the context rules.
   *
   * @param editorInfo the EditorInfo object set on the current EditText element on screen
   * @return KeyboardContext object that has been computed for the current context.
   */
  fun updateEditorInfo(editorInfo: EditorInfo?): KeyboardContext {
    editorInfo?.debugLog()

    val lastEditorInfo = imeContext.lastEditorInfo

    // Two nulls count as unchanged; a null on only one side always counts as a change.
    val hasChanged =
      if (lastEditorInfo == null && editorInfo == null) {
        false
      } else if (lastEditorInfo == null || editorInfo == null) {
        true
      } else {
        // EditorInfo doesn't have an equals method, so we compare its exposed fields one by one.

        lastEditorInfo.actionId != editorInfo.actionId ||
          lastEditorInfo.actionLabel != editorInfo.actionLabel ||
          lastEditorInfo.extras != editorInfo.extras ||
          lastEditorInfo.fieldId != editorInfo.fieldId ||
          lastEditorInfo.fieldName != editorInfo.fieldName ||
          (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            lastEditorInfo.hintLocales != editorInfo.hintLocales) ||
          lastEditorInfo.hintText != editorInfo.hintText ||
          lastEditorInfo.imeOptions != editorInfo.imeOptions ||
          lastEditorInfo.initialCapsMode != editorInfo.initialCapsMode ||
          lastEditorInfo.initialSelEnd != editorInfo.initialSelEnd ||
          lastEditorInfo.initialSelStart != editorInfo.initialSelStart ||
          lastEditorInfo.inputType != editorInfo.inputType ||
          lastEditorInfo.label != editorInfo.label ||
          lastEditorInfo.packageName != editorInfo.packageName ||
          lastEditorInfo.privateImeOptions != editorInfo.privateImeOptions ||
          (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
            !java.util.Arrays.equals(lastEditorInfo.contentMimeTypes, editorInfo.contentMimeTypes))
      }

    if (hasChanged) {
      // A null editorInfo is stored but never emitted, since the subject is only given non-null
      // values.
      imeContext.lastEditorInfo = editorInfo

      if (editorInfo != null) {
        imeContext.editorInfoSubject.onNext(editorInfo)
      }
    }

    // Rules are tried in order and the first non-null result wins; with no match or no editorInfo
    // the context is NONE.
    val newContext = editorInfo?.let { info -> imeContext.rules.firstNotNullOfOrNull { it.process(info) } }
        ?: KeyboardContext.NONE

    imeContext.currentContext = newContext
    "updateEditorInfo = $newContext".debugLog()
    // The context is emitted on every call, even when the EditorInfo has not changed.
    imeContext.contextSubject.onNext(imeContext.currentContext)

    return imeContext.currentContext
  }
}
