// Stand-in for the nested classes of androidx.recyclerview.widget.RecyclerView under the shortened names
// app/wallpapers/WallpaperAdapter uses (it imports this class as RecyclerView): e_2 = RecyclerView.Adapter
// (c getItemCount, i onCreateViewHolder, h onBindViewHolder; the real methods hand on to them),
// b0_2 = RecyclerView.ViewHolder. Both extend the real classes.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public final class RecyclerViewShortNames {
    private RecyclerViewShortNames() {
    }

    public abstract static class e_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        // getItemCount
        public abstract int c();

        // onCreateViewHolder
        public abstract VH i(ViewGroup parent, int viewType);

        // onBindViewHolder
        public abstract void h(VH holder, int position);

        @Override
        public int getItemCount() {
            return c();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return i(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            h(holder, position);
        }
    }

    public abstract static class b0_2 extends RecyclerView.ViewHolder {
        public b0_2(View itemView) {
            super(itemView);
        }
    }
}
