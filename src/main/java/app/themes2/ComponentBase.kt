package app.themes2

/**
 * The keyboard themes graph as the registry holds it.
 */
interface ComponentBase
