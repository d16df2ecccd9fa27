/*
 * Registers a JCA provider named AndroidKeyStore whose key store and AES key generator share one
 * static map of keys. Keys made through a keystore generation spec are filed under that spec's
 * alias in the map, and the store reads, lists and deletes entries in the same map. Certificates
 * and raw-byte entries are not supported, and storing or loading a stream does nothing.
 */
package start

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The Android keystore's AES keys, kept in memory for the whole test JVM: Robolectric has no keystore, and the
 * SDK that the Application starts keeps its preferences encrypted under a keystore key. [Install], the
 * surefire listener (pom.xml), adds it before the first test.
 */
class MemoryKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory Android keystore") {
    /**
     * Maps the service names to the nested classes' names; the JCA creates them by reflection,
     * which the public no-argument constructors of these nested, non-inner classes allow.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /**
     * Every Store instance reads and writes the companion map, so keys survive across KeyStore
     * instances and tests of one JVM.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = aesKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            aesKeys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            aesKeys.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(aesKeys.keys)
        override fun engineContainsAlias(alias: String) = alias in aesKeys
        override fun engineSize() = aesKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in aesKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Used when no spec is given, and as the fallback when a spec's size is not positive.
         */
        private var keySize = 256
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The spec is a KeyGenParameterSpec of Robolectric's sandbox, another class than this loader's.
            keySize = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        /**
         * Keeps the earlier size; a plain numeric init does not change it.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // Install appends this provider last, so "AES" here resolves to an earlier JDK
            // provider rather than back to this generator.
            val key = KeyGenerator.getInstance("AES").apply { init(keySize) }.generateKey()
            // Without a spec's alias the key is returned but not stored.
            alias?.let { aesKeys[it] = key }
            return key
        }
    }

    class Install : RunListener() {
        override fun testRunStarted(description: Description?) {
            // Adds the provider at most once per JVM, even if the run starts again.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(MemoryKeyStore())
        }
    }

    companion object {
        /**
         * Entries leave only through engineDeleteEntry, so keys persist for the JVM's lifetime.
         */
        val aesKeys = HashMap<String, Key>()
    }
}
