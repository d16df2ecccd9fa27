// Stand-in for kotlin.Unit under the renamed name app.callbacks.TaskDispatcher uses; INSTANCE is the
// real kotlin.Unit.INSTANCE.
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
