package modeldata

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

/** The text classifier's vocabulary: a JSON object from token to input index. */
class Vocabulary(file: File) {
    @JvmField
    val tokenIndices: Map<String, Int>? = Moshi.Builder().build()
        .adapter<Map<String, Int>>(Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java))
        .fromJson(file.readText())
}
