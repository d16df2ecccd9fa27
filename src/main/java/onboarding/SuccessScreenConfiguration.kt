/*
 * Holds an optional supplier of the finish button's text and an optional action that receives an
 * Activity when finish is pressed. Equality and hash compare the two function references
 * themselves, so configurations built from separately written but identical lambdas are not equal.
 */
package onboarding

import android.app.Activity

data class SuccessScreenConfiguration(
    val finishButtonText: (() -> String)? = null,
    val onFinishPressed: ((Activity) -> Unit)? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SuccessScreenConfiguration) {
                if (this.finishButtonText != other.finishButtonText) {
                    return false
                }

                if (this.onFinishPressed != other.onFinishPressed) {
                    return false
                }

                return true
            }
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val text = this.finishButtonText
        var pressedHash = 0
        // A null field counts as 0, so with both fields null the hash is 0, and with only
        // onFinishPressed set it is that function's hash alone.
        val textHash = (text?.hashCode() ?: 0) * 31

        val onFinish = this.onFinishPressed
        if (onFinish != null) {
            pressedHash = onFinish.hashCode()
        }

        return textHash + pressedHash
    }

    override fun toString(): String {
        return "SuccessScreenConfiguration(finishButtonText=" + this.finishButtonText + ", onFinishPressed=" + this.onFinishPressed + ")"
    }
}
