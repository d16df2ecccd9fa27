/*
 * Refreshes the vibes list when run. It syncs the adapter's items with the given list and attaches
 * the adapter and layout manager to the RecyclerView if that adapter is not yet attached. It then
 * stops any scroll, returns to the top and installs a touch listener bound to the screen.
 */
package app.keyboard.vibes;

import androidx.recyclerview.widget.RecyclerView;
import app.util2.ViewTouchListener;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VibesUpdateTask implements Runnable {
    public final VibesAdapter adapter;
    public final List vibes;
    public final RecyclerView vibesView;
    public final RecyclerView.LayoutManager vibesLayoutManager;
    public final SearchFormBinder screen;

    public VibesUpdateTask(VibesAdapter adapter, List vibes, RecyclerView vibesView, RecyclerView.LayoutManager vibesLayoutManager, SearchFormBinder screen) {
        this.adapter = adapter;
        this.vibes = vibes;
        this.vibesView = vibesView;
        this.vibesLayoutManager = vibesLayoutManager;
        this.screen = screen;
    }

    @Override
    public final void run() {
        VibesAdapter adapter = this.adapter;
        List vibes = this.vibes;
        RecyclerView vibesView = this.vibesView;
        RecyclerView.LayoutManager vibesLayoutManager = this.vibesLayoutManager;
        SearchFormBinder screen = this.screen;
        Intrinsics.checkNotNullParameter(adapter, "$vibesAdapter");
        Intrinsics.checkNotNullParameter(vibes, "$vibes");
        Intrinsics.checkNotNullParameter(vibesView, "$vibesView");
        Intrinsics.checkNotNullParameter(vibesLayoutManager, "$vibesLayoutManager");
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(vibes, "vibes");
        // Items are replaced and notifyDataSetChanged is called only when the lists differ by
        // equals, so running again with the same contents skips a full rebind.
        if (!Intrinsics.areEqual(vibes, adapter.items)) {
            adapter.items.clear();
            adapter.items.addAll(vibes);
            adapter.notifyDataSetChanged();
        }
        // The layout manager and adapter are set together only when a different adapter, or none,
        // is attached, so repeat runs leave the existing layout manager in place.
        if (!Intrinsics.areEqual(vibesView.getAdapter(), adapter)) {
            vibesView.setLayoutManager(vibesLayoutManager);
            vibesView.setAdapter(adapter);
        }
        // Stopping the scroll first keeps an ongoing fling from moving the list after the jump to
        // position 0; the null check covers a view with no layout manager.
        vibesView.stopScroll();
        RecyclerView.LayoutManager layoutManager = vibesView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
        // A new ViewTouchListener is installed on every run, replacing the previous one.
        vibesView.setOnTouchListener(new ViewTouchListener(screen));
    }
}
