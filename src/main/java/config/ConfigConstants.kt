package config

/**
 * Holds one shared, nullable config with its own initialized flag.
 */
interface ConfigConstants {

  /** Holder of the shared instance. */
  object ConfigHolder {

    /** The shared instance. */
    var config: ConfigConstants? = null

    /** Whether the config has been initialized. */
    var initialized = false
  }

  companion object {
    const val DEFAULT: Int = 0
  }
}
