// Stand-in for androidx.room.SharedSQLiteStatement under the shortened name the code uses in
// app.callbacks: the same class as m1.d0_2, which it extends.
package app.callbacks;

public abstract class d0_2 extends m1.d0_2 {
    public d0_2(m1.y_2 database) {
        super(database);
    }
}
