/*
 * Placeholder row known only by the id the diff compares.
 */
package app.download

class ThemePlaceholderItem(val placeholderId: Int) : ThemeListEntry
