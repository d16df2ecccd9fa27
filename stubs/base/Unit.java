// Stand-in for kotlin.Unit under the renamed name app.callbacks.ValueMapper uses (instance is INSTANCE).
// The real class is final with a private constructor, so this is a singleton of its own.
package base;

public final class Unit {
    public static final Unit instance = new Unit();

    private Unit() {
    }
}
