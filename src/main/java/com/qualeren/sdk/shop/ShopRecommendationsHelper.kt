package com.qualeren.sdk.shop

import androidx.annotation.Keep

import com.qualeren.sdk.MochaSdk

/**
 * Helper class to identify a sentence sent from the text field under consideration.
 */
@Keep
public class ShopRecommendationsHelper {

    // Keep reference to the last sent sentence, so the same sentence is not sent twice in a row.
    private var lastSentMessage: CharSequence? = null

    /**
     * The current message that the user is typing, but not necessarily sent yet.
     */
    public var typedText: CharSequence? = null

    /**
     * Notifies the helper that the typed message was sent.
     */
    public fun messageSent() {
        // With nothing typed there is nothing to send.
        val messageCopy = typedText ?: return
        // An empty message, or one equal to the last sent message, is skipped, and typedText is
        // kept.
        if (messageCopy.isEmpty() || lastSentMessage == typedText) return

        MochaSdk.Shop().update(messageCopy.toString())
        // The text is remembered before it is cleared, so sending it again right away is ignored.
        lastSentMessage = typedText
        typedText = null
    }

}
