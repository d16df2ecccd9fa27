package compat

open class SuppressedCompat : lh.a_2() {
    override fun a(t: Throwable, s: Throwable) {
        val sdkInt = SdkVersion.SDK_INT
        // Below API 19 the base implementation is used. Otherwise, and also when
        // SDK_INT can't be read, Throwable.addSuppressed is called directly.
        if (sdkInt != null && sdkInt < 19) {
            super.a(t, s)
        } else {
            t.addSuppressed(s)
        }
    }

    /**
     * Android's SDK_INT read by reflection; null when it can't be read or isn't positive.
     */
    object SdkVersion {
        @JvmField
        val SDK_INT = try {
            val c = Class.forName("android.os.Build\$VERSION")
            c.getField("SDK_INT")[null] as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
