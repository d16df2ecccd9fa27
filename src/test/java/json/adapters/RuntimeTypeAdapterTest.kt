/*
 * Checks which adapter RuntimeTypeAdapter uses for a Child declared as Base. With a plain Gson the
 * declared adapter is reflective, so the runtime class is written: the field b of Child comes
 * before the inherited a. Once BaseAdapter is registered for Base, that custom adapter is kept and
 * writes the string "base".
 */
package json.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class RuntimeTypeAdapterTest {

    /**
     * The default a = 1 is what Child() serializes as "a":1.
     */
    open class Base(val a: Int = 1)

    class Child : Base() {
        val b = 2
    }

    private class BaseAdapter : TypeAdapter<Base>() {
        override fun write(out: JsonWriter, value: Base) {
            out.value("base")
        }

        override fun read(reader: JsonReader): Base = Base()
    }

    @Test
    fun writesTheRuntimeClassUnlessTheDeclaredAdapterIsCustom() {
        val gson = Gson()
        val reflective = RuntimeTypeAdapter(gson, gson.getAdapter(Base::class.java), Base::class.java)
        assertEquals("""{"b":2,"a":1}""", reflective.toJson(Child()))

        val custom = GsonBuilder().registerTypeAdapter(Base::class.java, BaseAdapter()).create()
        val preferred = RuntimeTypeAdapter(custom, custom.getAdapter(Base::class.java), Base::class.java)
        assertEquals("\"base\"", preferred.toJson(Child()))
    }
}
