package themeitems

/**
 * Base for list entries that carry a display name.
 */
abstract class NamedItem(val name: String) : SelectableItem()
