// Stand-in for androidx.recyclerview.widget.DiffUtil under the shortened name the code uses: a() hands
// on to calculateDiff(); b_2 is DiffUtil.Callback (a areContentsTheSame, b areItemsTheSame,
// c getChangePayload, d getNewListSize, e getOldListSize); c_2 is DiffUtil.DiffResult, whose a() is
// dispatchUpdatesTo().
package androidx.recyclerview.widget;

public final class q_2 {
    private q_2() {
    }

    // calculateDiff
    public static c_2 a(b_2 callback) {
        return new c_2(DiffUtil.calculateDiff(callback));
    }

    public abstract static class b_2 extends DiffUtil.Callback {
        // areContentsTheSame
        public abstract boolean a(int oldItemPosition, int newItemPosition);

        // areItemsTheSame
        public abstract boolean b(int oldItemPosition, int newItemPosition);

        // getChangePayload
        public Object c(int oldItemPosition, int newItemPosition) {
            return null;
        }

        // getNewListSize
        public abstract int d();

        // getOldListSize
        public abstract int e();

        @Override
        public final int getOldListSize() {
            return e();
        }

        @Override
        public final int getNewListSize() {
            return d();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return c(oldItemPosition, newItemPosition);
        }
    }

    public static final class c_2 {
        private final DiffUtil.DiffResult real;

        c_2(DiffUtil.DiffResult real) {
            this.real = real;
        }

        // dispatchUpdatesTo
        public void a(ListUpdateCallback callback) {
            real.dispatchUpdatesTo(callback);
        }
    }
}
