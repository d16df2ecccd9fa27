// Stand-in for com.google.gson.JsonObject under the shortened name the code uses; wraps a real
// JsonObject: F = get, G = has.
package ta;

import com.google.gson.JsonObject;

public final class r_2 extends o_2 {
    private final JsonObject object;

    r_2(JsonObject object) {
        super(object);
        this.object = object;
    }

    // get
    public o_2 F(String memberName) {
        return of(object.get(memberName));
    }

    // has
    public boolean G(String memberName) {
        return object.has(memberName);
    }
}
