// Stand-in for androidx.work.Constraints (final) and its Builder under the shortened names EventWorker
// uses: b_2(builder) builds the real Constraints. Builder fields: a = required network type,
// b = requires battery not low, c = requires charging (as in d2.b_2).
package futures

import androidx.work.Constraints
import androidx.work.NetworkType

object b_2 {
    class a_2 {
        @JvmField
        var a: NetworkType = NetworkType.NOT_REQUIRED

        @JvmField
        var b: Boolean = false

        @JvmField
        var c: Boolean = false
    }

    operator fun invoke(builder: a_2): Constraints =
        Constraints.Builder()
            .setRequiredNetworkType(builder.a)
            .setRequiresBatteryNotLow(builder.b)
            .setRequiresCharging(builder.c)
            .build()
}
