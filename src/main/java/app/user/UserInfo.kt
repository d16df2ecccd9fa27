/*
 * Parses a JSON object string into UserInfo, mapping id, name and email to their own fields and
 * keeping every other key in additionalProperties. IllegalStateException and NumberFormatException
 * raised while parsing are rethrown as JsonParseException with the same message.
 */
package app.user

import com.google.gson.JsonParseException
import json.JsonParser

data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap()
) {
    companion object {
        @JvmField
        val RESERVED_KEYS = arrayOf("id", "name", "email")

        @JvmStatic
        @Throws(JsonParseException::class)
        fun fromJson(json: String): UserInfo {
            try {
                // Absent keys leave their field null; e.g. {"id":"7","age":3} gives id "7", null
                // name and email, and additionalProperties holding only age.
                val obj = JsonParser.parse(json).asObject()
                return UserInfo(
                    id = obj["id"]?.asString(),
                    name = obj["name"]?.asString(),
                    email = obj["email"]?.asString(),
                    // every key other than the reserved ones is kept as an additional property
                    additionalProperties = obj.entrySet().filter { it.key !in RESERVED_KEYS }.associate { it.toPair() }
                )
            } catch (e: IllegalStateException) {
                // Callers therefore only need to handle the one exception type declared by
                // @Throws.
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }
        }
    }
}
