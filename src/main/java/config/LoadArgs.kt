package config

/**
 * The load arguments a ResourceLoader is built with; it keeps none of them.
 */
class LoadArgs
