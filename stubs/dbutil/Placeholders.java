// Stand-in for androidx.room.util.StringUtil (appendPlaceholders) under the renamed name
// ProductKeywordDao uses; hands on to the real function.
package dbutil;

import androidx.room.util.StringUtil;

public final class Placeholders {
    private Placeholders() {
    }

    public static void append(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
