// Stand-in for androidx.room.RoomDatabase under the shortened name the code uses; each member hands on
// to the real RoomDatabase it extends.
package m1;

import androidx.room.RoomDatabase;

public abstract class y_2 extends RoomDatabase {
    // assertNotMainThread
    public void a() {
        assertNotMainThread();
    }

    // assertNotSuspendingTransaction
    public void b() {
        assertNotSuspendingTransaction();
    }

    // compileStatement
    public s1.f_2 d(String sql) {
        return new s1.f_2(compileStatement(sql));
    }

    // beginTransaction
    @SuppressWarnings("deprecation")
    public void k() {
        beginTransaction();
    }

    // endTransaction
    @SuppressWarnings("deprecation")
    public void l() {
        endTransaction();
    }

    // setTransactionSuccessful
    @SuppressWarnings("deprecation")
    public void q() {
        setTransactionSuccessful();
    }
}
