package listeners

/**
 * The common base of the content listeners; it declares nothing of its own.
 */
interface BaseListener
