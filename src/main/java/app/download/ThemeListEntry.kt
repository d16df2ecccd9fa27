/*
 * Sealed row type for the theme list's theme and placeholder rows.
 */
package app.download

sealed interface ThemeListEntry
