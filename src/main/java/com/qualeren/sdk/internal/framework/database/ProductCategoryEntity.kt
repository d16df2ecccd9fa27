/*
 * Maps products_categories, with one row per category of a product. Rows are deleted along with
 * their product by cascade, and each category–product pair may appear only once.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "products_categories",
    foreignKeys = [ForeignKey(
        entity = ProductEntity::class,
        parentColumns = arrayOf("rowid"),
        childColumns = arrayOf("rowid"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["category", "rowid"], unique = true)]
)
data class ProductCategoryEntity(
    @PrimaryKey val id: Int,
    val category: String,
    val rowid: Int
)
