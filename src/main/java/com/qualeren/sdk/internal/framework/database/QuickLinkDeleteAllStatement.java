/*
 * Supplies the fixed SQL, used by QuickLinkDao_Impl.deleteAll, that removes every row from the
 * quicklinks table.
 */
package com.qualeren.sdk.internal.framework.database;

public class QuickLinkDeleteAllStatement extends m1.d0_2 {
    public QuickLinkDeleteAllStatement(m1.y_2 appDatabase) {
        super(appDatabase);
    }

    @Override
    public String b() {
        return "DELETE FROM quicklinks";
    }
}
