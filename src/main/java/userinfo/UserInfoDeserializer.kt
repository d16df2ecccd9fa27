/*
 * Turns a serialized string into a UserInfo through UserInfo.fromJson; if parsing fails, it logs
 * the input and returns null.
 */
package userinfo

import com.google.gson.JsonParseException
import logging.InternalLogger
import persistence.Deserializer
import app.user.UserInfo
import java.util.Locale

class UserInfoDeserializer(private val internalLogger: InternalLogger) : Deserializer {
    override fun deserialize(serialized: kotlin.String): UserInfo? {
        var userinfo: UserInfo? = null
        // Only JsonParseException and IllegalStateException are caught here; any other exception
        // reaches the caller.
        try {
            userinfo = UserInfo.fromJson(serialized)
        } catch (e: JsonParseException) {
            internalLogger.error(kotlin.String.format(Locale.US, "Error while trying to deserialize the serialized UserInfo: %s", serialized), e)
        } catch (e: IllegalStateException) {
            internalLogger.error(kotlin.String.format(Locale.US, "Error while trying to deserialize the serialized UserInfo: %s", serialized), e)
        }
        return userinfo
    }
}
