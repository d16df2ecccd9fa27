// Stand-in for the string-concatenation helper the generated code calls (the inlined "a" + b + ...
// of Room's validation message): joins the parts' string forms in order.
package dbutil;

public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
