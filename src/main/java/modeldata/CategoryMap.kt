package modeldata

import com.qualeren.sdk.ml.internal.tfmodel.data.Category
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

/** The text classifier's categories: a JSON array of categories, in model output order. */
class CategoryMap(file: File) {
    @JvmField
    val categoriesById: Map<Int, Category>? = Moshi.Builder().build()
        .adapter<List<Category>>(Types.newParameterizedType(List::class.java, Category::class.java))
        .fromJson(file.readText())
        ?.withIndex()?.associate { it.index to it.value }
}
