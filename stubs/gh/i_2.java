// Stand-in for kotlin.Result under the shortened name the code uses (kotlin.Result is a final value
// class): p holds the value or an a_2 failure; a() is exceptionOrNull.
package gh;

public final class i_2 {
    public final Object p;

    public i_2(Object value) {
        this.p = value;
    }

    // exceptionOrNull
    public static Throwable a(Object value) {
        return value instanceof a_2 ? ((a_2) value).exception : null;
    }

    // Result.Failure
    public static final class a_2 {
        public final Throwable exception;

        public a_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
