package com.qualeren.sdk

import android.app.Application
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.getkeepsafe.relinker.ReLinker
import com.getkeepsafe.relinker.ReLinkerInstance
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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

// Pending: moves to src/test/java once MochaSdk.kt is in the build (build/left-out.txt). Robolectric
// has no Android keystore, which the SDK's encrypted preferences need, and cannot load requery's
// native library, which DatabaseProvider loads; the test supplies an in-memory keystore and skips
// the library load.
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [MochaSdkStartTest.NoNativeLibraries::class],
    instrumentedPackages = ["com.getkeepsafe.relinker"],
)
class MochaSdkStartTest {

    @Test
    fun startBuildsTheSdkSchedulesEventTrackingAndAnswersProperties() {
        val context = RuntimeEnvironment.getApplication()
        Security.addProvider(MemoryKeyStore)
        // CalsaraApplication hands WorkManager its configuration on demand; a plain Application does not.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())

        MochaSdk.start(context, MochaSdkConfig("campaign-1", installVariant = "test"))

        val framework = DiComponents.framework
        framework.preferences().config = framework.moshi().adapter(ApiClientConfig::class.java)
            .fromJson("""{"implementation_config": {"greeting": "hi", "tabs": ["a", "b"]}}""")
        val properties = MochaSdk.Properties()
        assertEquals("hi", properties.getProperty("greeting"))
        assertEquals(listOf("a", "b"), properties.getListProperty("tabs"))
        assertEquals(listOf("greeting", "tabs"), properties.getConfigProperties())
        val enqueued = WorkManager.getInstance(context)
            .getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.ENQUEUED))).get()
        assertFalse(enqueued.isEmpty())
    }

    @Implements(ReLinkerInstance::class)
    class NoNativeLibraries {
        @Implementation
        fun loadLibrary(context: Context, library: String, version: String?, listener: ReLinker.LoadListener?) {
        }
    }

    /** The Android keystore's AES keys, kept in memory. */
    object MemoryKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory Android keystore") {
        val aesKeys = HashMap<String, Key>()

        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }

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
            private var spec: KeyGenParameterSpec? = null
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                spec = params as KeyGenParameterSpec
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            override fun engineGenerateKey(): SecretKey {
                val key = KeyGenerator.getInstance("AES").apply { init(spec?.keySize ?: 256) }.generateKey()
                spec?.let { aesKeys[it.keystoreAlias] = key }
                return key
            }
        }
    }
}
