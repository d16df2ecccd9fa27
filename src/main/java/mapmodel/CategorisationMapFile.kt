package mapmodel

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

/** A map model's file, categorisation_map.json. */
class CategorisationMapFile(file: File) {
    val contents: String = file.readText()
}

/** A categorisation map: for each category, the weight of each of its sub-categories. */
class CategorisationMap(json: String) {
    val map: Map<String, Map<String, Double>>? = Moshi.Builder().build()
        .adapter<Map<String, Map<String, Double>>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, java.lang.Double::class.java),
            ),
        ).fromJson(json)
}
