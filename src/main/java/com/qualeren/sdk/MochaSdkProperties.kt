/*
 * Exposes client config values through a ClientConfigRepository taken from the DI component at
 * construction. Each getter reads the implementation config's properties or lists map. It yields
 * null when the config, the implementation config or the map is absent.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository

@Keep
class MochaSdkProperties {
    /**
     * Stays unset when appComponent is null, and then every getter throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var clientConfigRepository: ClientConfigRepository

    private constructor() {
        DiComponents.appComponent?.let { repositoryComponent ->
            clientConfigRepository =
                (repositoryComponent as RepositoryComponent).clientConfigRepository.get()
        }
    }

    fun getProperty(key: String): Any? =
        clientConfigRepository.preferences.config?.implementationConfig?.properties?.get(key)

    fun getListProperty(key: String): List<Any?>? =
        clientConfigRepository.preferences.config?.implementationConfig?.lists?.get(key)

    /**
     * Property keys come first, then list keys. A key in both maps appears twice, and with no
     * config the result is empty.
     */
    fun getConfigProperties(): List<String> =
        mutableListOf<String>().apply {
            val propertyKeys =
                clientConfigRepository.preferences.config?.implementationConfig?.properties?.keys
            if (propertyKeys != null) {
                addAll(propertyKeys)
            }
            val listKeys =
                clientConfigRepository.preferences.config?.implementationConfig?.lists?.keys
            if (listKeys != null) {
                addAll(listKeys)
            }
        }

    companion object {
        internal fun create(): MochaSdkProperties = MochaSdkProperties()
    }
}
