package app.events

/**
 * Holder for the factory that builds the plugins configuration.
 */
object PluginsConfigHolder {

    /**
     * Can be replaced before controllers are built. By default it ignores the host and returns an
     * empty Config.
     */
    var defaultConfigFactory: (ControllerHost) -> Config = DefaultConfigFactory

    /**
     * Configuration bundle of buttons and plugins.
     */
    data class Config(
        val buttons: List<BaseController> = emptyList(),
        val plugins: Set<Plugin> = emptySet()
    )

    private object DefaultConfigFactory : (ControllerHost) -> Config {
        override fun invoke(host: ControllerHost): Config = Config()
    }
}
