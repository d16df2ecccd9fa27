/*
 * A selectable item that carries only the given name.
 */
package themeitems

class TextItem(name: String) : NamedItem(name)
