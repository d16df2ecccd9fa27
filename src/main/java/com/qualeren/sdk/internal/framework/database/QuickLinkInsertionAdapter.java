/*
 * Supplies the insert SQL for quick links and binds one entity's fields to it;
 * QuickLinkDao_Impl.insert passes the whole list to this adapter through e(list).
 */
package com.qualeren.sdk.internal.framework.database;

public class QuickLinkInsertionAdapter extends m1.q_2<QuickLinkEntity> {
    public QuickLinkInsertionAdapter(m1.y_2 appDatabase) {
        super(appDatabase);
    }

    @Override
    public String b() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `quicklinks` (`uid`,`title`,`link`,`thumbnail`,`value`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void d(s1.f_2 statement, QuickLinkEntity quickLinkEntity) {
        if (quickLinkEntity.uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, quickLinkEntity.uid);
        }
        if (quickLinkEntity.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, quickLinkEntity.title);
        }
        if (quickLinkEntity.link == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, quickLinkEntity.link);
        }
        if (quickLinkEntity.thumbnail == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, quickLinkEntity.thumbnail);
        }
        if (quickLinkEntity.value == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, quickLinkEntity.value.doubleValue());
        }
    }
}
