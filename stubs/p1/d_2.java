// Stand-in for androidx.room.util.StringUtil under the shortened name the code uses; a() hands on to
// appendPlaceholders().
package p1;

import androidx.room.util.StringUtil;

public final class d_2 {
    private d_2() {
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
