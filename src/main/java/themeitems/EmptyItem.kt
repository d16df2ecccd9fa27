/*
 * A selectable item that carries no name or data.
 */
package themeitems

class EmptyItem : SelectableItem()
