package rx.disposables;

public final class ActionDisposable extends AbstractDisposable<ig.a_2> {

    public ActionDisposable(ig.a_2 action) {
        super(action);
    }

    @Override
    public void disposeResource(ig.a_2 v) {
        // Any throwable from the action is handed to wg.c_2.a and rethrown from dispose.
        try {
            v.run();
        } catch (Throwable e) {
            throw wg.c_2.a(e);
        }
    }

}
