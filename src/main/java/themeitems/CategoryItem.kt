/*
 * A selectable item named by its emoji category's id.
 */
package themeitems

import emoji.vibes.EmojiRepository

class CategoryItem(val category: EmojiRepository.Category2) : NamedItem(category.categoryId)
