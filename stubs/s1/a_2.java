// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the shortened name the code uses. It
// mirrors the one member the code calls, getPath(), as a Java method: the real interface is Kotlin,
// where the path is a property that Kotlin callers can't call as getPath().
package s1;

public interface a_2 {
    String getPath();
}
