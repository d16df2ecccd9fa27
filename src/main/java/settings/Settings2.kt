package settings

/**
 * The options a config.ResourceLoader is built with and keeps; no reader takes any of them yet.
 */
class Settings2
