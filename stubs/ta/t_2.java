// Stand-in for com.google.gson.JsonParser under the shortened name the code uses:
// b = parseString, handed on to the real parser.
package ta;

import com.google.gson.JsonParser;

public final class t_2 {
    private t_2() {
    }

    public static o_2 b(String json) {
        return o_2.of(JsonParser.parseString(json));
    }
}
