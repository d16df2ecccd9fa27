/*
 * Lets a keyboard commit images straight into this field. When an input method connects, the field
 * lists its accepted image MIME types in the EditorInfo and wraps the connection, so content the
 * keyboard commits reaches the view.
 */
package com.qualeren.keyboard.framework.activation.internal.success

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

/**
 * An edit text that advertises support for PNG, GIF, JPEG and WebP images
 * committed from the keyboard.
 */
class VibeAwareEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        var ic = super.onCreateInputConnection(outAttrs)
        // When the base class gives no connection, the MIME types are not declared and null is
        // returned unchanged.
        if (ic != null) {
            EditorInfoCompat.setContentMimeTypes(outAttrs, IMAGE_MIME_TYPES)
            ic = InputConnectionCompat.createWrapper(this, ic, outAttrs)
        }
        return ic
    }

    companion object {
        private val IMAGE_MIME_TYPES = arrayOf(
            "image/png",
            "image/gif",
            "image/jpeg",
            "image/webp",
        )
    }
}
