package query

/**
 * What a full-text search reads: the content [table], its index [ftsTable], the table of its
 * categories, its key column [rowId], the weight of each indexed column in [scoring] (in the
 * index's column order), the content columns to return in [properties], and the optional rank
 * penalty (its weight and the mocha_rank it is capped at).
 */
internal class QueryTable(
    val table: String,
    val ftsTable: String,
    val categoriesTable: String,
    val rowId: String,
    val scoring: Map<String, Double>,
    val properties: Array<String>,
    val rankPenalty: Double?,
    val rankLimit: Int?,
)
