// Stand-in for kotlin.text.Regex (final) under the renamed name app/location/CampaignSync uses; holds the
// real Regex. The code only names the type.
package textutil;

import kotlin.text.Regex;

public final class TextPattern {
    public final Regex regex;

    public TextPattern(Regex regex) {
        this.regex = regex;
    }
}
