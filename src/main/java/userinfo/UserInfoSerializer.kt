/*
 * Writes a UserInfo as a JSON object string, leaving out any id, name or email that is null.
 */
package userinfo

import com.google.gson.JsonObject
import persistence.Serializer
import app.user.UserInfo
import app.util.ParcelUtils

class UserInfoSerializer : Serializer {
    override fun serialize(model: Any?): kotlin.String {
        val userInfo = model as UserInfo
        val element = JsonObject()

        userInfo.id?.let { element.addProperty("id", it) }
        userInfo.name?.let { element.addProperty("name", it) }
        userInfo.email?.let { element.addProperty("email", it) }
        for ((key, value) in userInfo.additionalProperties) {
            // Keys listed in UserInfo.RESERVED_KEYS are skipped; for example, id "7" with no extra
            // properties yields {"id":"7"}.
            if (key in UserInfo.RESERVED_KEYS) continue
            element.add(key, ParcelUtils.toJsonElement(value))
        }

        return element.asJsonObject.toString()
    }
}
