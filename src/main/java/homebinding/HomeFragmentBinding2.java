/*
 * Binds the home tab's layout to a HomeScreenConfig, which switches the banners, shop and news
 * sections between visible and gone. The constructor passes the root, a count of 16 slots and the
 * id table to k, then casts the returned slots into the base class's view fields and schedules a
 * first pass. setHomeScreenConfig only stores the config and marks it dirty. executeBindings later
 * takes and clears the dirty bits under the lock and applies the visibilities. mDirtyFlags is the
 * state that these methods and hasPendingBindings share.
 */
package homebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.providers.HomeScreenConfig;
import com.calsara.wrc.keyboard.R;
import com.calsara.wrc.keyboard.databinding.MainAppHomeFragmentBinding;
import com.rd.PageIndicatorView;

public class HomeFragmentBinding2 extends MainAppHomeFragmentBinding {
    /**
     * Maps the layout's view ids to slots of the views found during inflation; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the index into the views array that the private constructor casts, so
        // changing one means changing the cast at that index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banners, 1);
        sViewsWithIds.put(R.id.bannersIndicator, 2);
        sViewsWithIds.put(R.id.news, 3);
        sViewsWithIds.put(R.id.newsLoadingFailedMessage, 4);
        sViewsWithIds.put(R.id.noNewsMessage, 5);
        sViewsWithIds.put(R.id.noShopMessage, 6);
        sViewsWithIds.put(R.id.progressView, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
        sViewsWithIds.put(R.id.shop, 10);
        sViewsWithIds.put(R.id.shopLink, 11);
        sViewsWithIds.put(R.id.shopLoadingFailedMessage, 12);
        sViewsWithIds.put(R.id.stickersButton, 13);
        sViewsWithIds.put(R.id.themesButton, 14);
        sViewsWithIds.put(R.id.title, 15);
    }

    /**
     * Field initializers run after the base constructor returns, so the field reads 0 during that
     * constructor; the constructor body then replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // The 16 slots are the root at slot 0 plus the 15 ids in the table.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 16, sViewsWithIds));
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts must follow the base constructor's parameter order; a slot that holds a view
        // of another type throws ClassCastException here.
        super(bindingComponent, root, 0, (ViewPager2) views[1], (PageIndicatorView) views[2], (RecyclerView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (ProgressBar) views[7], (ScrollView) views[8], (Button) views[9], (RecyclerView) views[10], (TextView) views[11], (TextView) views[12], (Button) views[13], (Button) views[14], (TextView) views[15]);
        ((FrameLayout) views[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 keeps the first pass pending until executeBindings; bit 1 marks the config.
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public void setHomeScreenConfig(HomeScreenConfig homeScreenConfig) {
        // The views change only when the requested rebind runs executeBindings, so several calls
        // before that pass are applied once, with the last config.
        this.mHomeScreenConfig = homeScreenConfig;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a config set while this
        // method runs sets bit 1 again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: a config set right after construction gives flags 2 | 1 = 3; 3 & 3 is not 0, so
        // the views are updated. With a null config no view changes, and the flags are still
        // cleared.
        HomeScreenConfig config = mHomeScreenConfig;
        // Each section of the tab shows only when the config enables it; without a config all show.
        if ((dirtyFlags & 3L) != 0L && config != null) {
            int bannersVisibility = config.getShowBanners() ? View.VISIBLE : View.GONE;
            int shopVisibility = config.getShowShop() ? View.VISIBLE : View.GONE;
            int newsVisibility = config.getShowNews() ? View.VISIBLE : View.GONE;
            banners.setVisibility(bannersVisibility);
            shopLink.setVisibility(shopVisibility);
            // One shopVisibility value drives both the shop link and the shop list, so they show
            // or hide together; the message views are not touched here.
            shop.setVisibility(shopVisibility);
            news.setVisibility(newsVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setHomeScreenConfig.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }
}
