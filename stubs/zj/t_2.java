// Stand-in for org.threeten.bp.ZoneOffset under the shortened name the code uses: u = UTC, the
// real constant.
package zj;

import org.threeten.bp.ZoneOffset;

public final class t_2 {
    public static final ZoneOffset u = ZoneOffset.UTC;

    private t_2() {
    }
}
