/*
 * Single-method contract for being told that underlying data changed.
 */
package app.di2

interface Refreshable {
  fun notifyChanged()
}
