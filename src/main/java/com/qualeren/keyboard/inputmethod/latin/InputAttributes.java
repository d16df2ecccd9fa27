/*
 * Computes every flag once in the constructor from the editor's input-type bits and private IME
 * options. A null EditorInfo is read as TYPE_NULL, which is not text, so suggestions and
 * auto-correction are both off and the package name is null.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;

/**
 * What the editor's input type and options allow: suggestions, auto-correction, capitals.
 */
public final class InputAttributes {
    public final String targetPackageName;
    public final int inputType;
    public final boolean isPasswordField;
    public final boolean isGeneralTextInput;
    public final boolean isMultiLineField;
    public final boolean noAutoCorrect;
    public final boolean noGestureFloatingPreview;
    public final boolean suggestionsAllowed;
    public final boolean applicationSpecifiedCompletionOn;

    public InputAttributes(final EditorInfo editorInfo, final boolean isFullscreenMode,
            final String packageNameForPrivateImeOptions) {
        targetPackageName = editorInfo == null ? null : editorInfo.packageName;
        inputType = editorInfo == null ? InputType.TYPE_NULL : editorInfo.inputType;
        // The masks split the bits: TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_URI gives class TEXT and
        // variation URI, so isGeneralTextInput is false and noAutoCorrect true, while
        // suggestionsAllowed stays true.
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        isPasswordField = InputTypeUtils.isPasswordInput(inputType);
        isMultiLineField = (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        final boolean isText = inputClass == InputType.TYPE_CLASS_TEXT;
        isGeneralTextInput = isText && variation != InputType.TYPE_TEXT_VARIATION_URI
                && !InputTypeUtils.isEmailVariation(variation) && !isPasswordField
                && variation != InputType.TYPE_TEXT_VARIATION_FILTER;
        // Not the inverse of suggestionsAllowed: URI and email fields still get suggestions but
        // never auto-correction.
        noAutoCorrect = !isText || (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0
                || isPasswordField || variation == InputType.TYPE_TEXT_VARIATION_URI
                || InputTypeUtils.isEmailVariation(variation);
        // Found by substring search, so the option counts anywhere in the private options string.
        noGestureFloatingPreview = editorInfo != null && editorInfo.privateImeOptions != null
                && editorInfo.privateImeOptions.contains(
                        packageNameForPrivateImeOptions + ".noGestureFloatingPreview");
        suggestionsAllowed = isText && !isPasswordField
                && (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == 0;
        // Editor completions only count in fullscreen mode, whatever the AUTO_COMPLETE flag says.
        applicationSpecifiedCompletionOn = isFullscreenMode
                && (inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0;
    }
}
