/*
 * Data binding for the wallpaper set dialog. Inflation collects nine views, the root plus eight
 * id-mapped ones, and passes them to the base class as typed fields. The layout has no variables,
 * so the dirty flag only tracks the first binding pass that the constructor schedules.
 */
package themebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;
import databinding.WallpaperSetBinding;

public class WallpaperSetDialogBinding extends WallpaperSetBinding {
    /**
     * Maps the layout's view ids to slots of the views found during inflation; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number is an index into the views array that the private constructor casts, so
        // changing one means changing the matching cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doneIcon, 1);
        sViewsWithIds.put(R.id.homeButton, 2);
        sViewsWithIds.put(R.id.homeGroup, 3);
        sViewsWithIds.put(R.id.lockButton, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.settingIcon, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.statusText, 8);
    }

    /**
     * -1 marks every bit dirty until the constructor narrows it to one pending pass.
     */
    public long mDirtyFlags = -1L;

    public WallpaperSetDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: slot 0 plus the eight mapped ids, the highest of which is slot 8.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 9, sViewsWithIds));
    }

    private WallpaperSetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 0 is the count of observable local fields; each cast must match that slot's view type in
        // the layout or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) views[1], (Button) views[2], (LinearLayout) views[3], (Button) views[4], (ProgressBar) views[5], (ImageView) views[6], (ProgressBar) views[7], (TextView) views[8]);
        ((LinearLayout) views[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on that view return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pass stays pending until the first executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so executing only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }
}
