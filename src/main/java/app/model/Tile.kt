/*
 * Keeps a1 as size and builds a RecordStore given a1 squared, computed as Long.
 */
package app.model

import app.measurement.RecordStore

class Tile(s: String, i: Int, unused: Int, a1: Int) {
  val size: Int
  val shape: RecordStore

  init {
    this.size = a1
    this.shape = RecordStore(s, i, a1.toLong() * a1)
  }
}
