/*
 * Checks that UserInfoDeserializer reads stored JSON into a UserInfo. For bad input it returns
 * null and reports each failure through the InternalLogger it was given, which here collects the
 * messages in errors.
 */
package userinfo

import app.user.UserInfo
import logging.InternalLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserInfoDeserializerTest {

    private val errors = mutableListOf<String>()
    /**
     * Each error message is recorded, so a test can count how many inputs failed.
     */
    private val deserializer = UserInfoDeserializer(object : InternalLogger {
        override fun error(message: String, throwable: Throwable?) {
            errors.add(message)
        }
    })

    @Test
    fun storedUserInfoKeepsReservedKeysApartFromTheRest() {
        val info = deserializer.deserialize("""{"id":"u1","email":"a@b.c","plan":"pro"}""") as UserInfo

        assertEquals("u1", info.id)
        assertNull(info.name)
        assertEquals("a@b.c", info.email)
        // Of id, email and plan, only plan lands in additionalProperties, so id and email count as
        // reserved keys; name is absent and stays null.
        assertEquals(setOf("plan"), info.additionalProperties.keys)
    }

    @Test
    fun malformedOrNonObjectTextGivesNullAndIsLogged() {
        assertNull(deserializer.deserialize("""{"id":"""))
        assertNull(deserializer.deserialize("""[1,2]"""))
        // There is one logged error per rejected input: a cut-off object and a top-level array.
        assertEquals(2, errors.size)
    }
}
