// Stand-in for the outlined StringBuilder helper (append, append, toString) under the renamed name
// app/location/CampaignSync calls; hands on to java.lang.StringBuilder.
package strings;

public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
