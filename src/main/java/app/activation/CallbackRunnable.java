/*
 * Runnable that calls c() on the wrapped task when run; the variant is stored, but both switch
 * branches make that same call.
 */
package app.activation;

public final class CallbackRunnable implements Runnable {
    public final int variant;
    public final qh.a_2 task;

    public CallbackRunnable(qh.a_2 task, int variant) {
        this.variant = variant;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.task.c();
                return;
            default:
                this.task.c();
                return;
        }
    }
}
