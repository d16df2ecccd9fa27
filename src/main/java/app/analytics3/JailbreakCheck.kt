package app.analytics3

import android.os.Build
import java.io.File

/**
 * The install_is_jailbroken property: "true" when the device looks rooted (a test-keys build, an su
 * binary on the usual paths or a root manager app installed), else "false".
 */
class JailbreakCheck(private val logger: AnalyticsLazyLogger) : () -> String {
    override fun invoke(): String {
        val testKeys = Build.TAGS?.contains("test-keys") == true
        val suBinary = SU_PATHS.any { File(it).exists() }
        val rootApp = ROOT_APPS.any {
            try {
                logger.context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
        return (testKeys || suBinary || rootApp).toString()
    }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
        val ROOT_APPS = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu")
    }
}
