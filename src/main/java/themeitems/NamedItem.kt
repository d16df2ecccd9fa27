/*
 * Base for selectable items holding a name fixed at construction.
 */
package themeitems

abstract class NamedItem(@JvmField val name: String) : SelectableItem()
