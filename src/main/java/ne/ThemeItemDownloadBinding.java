/*
 * Binds a ThemeState to a theme item. The progress bar is shown only while the state is
 * Downloading, and the state view receives the current ThemeState.State. dirtyFlags is a bit set:
 * 1 means a bind or a whole-object change, 2 means a change to field 15, and 4 means the first
 * pass has not run yet. e() takes and clears the bits under the lock, then updates both views if
 * any of the three bits was set.
 */
package ne;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.DataBindingComponent;
import themes.ThemeState;

public class ThemeItemDownloadBinding extends ThemeItemBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the image id is listed; the constructor still reads slots 1 and 2 for the progress
        // bar and the state view.
        viewIds.put(R.id.image, 3);
    }

    public ThemeItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4, viewIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private ThemeItemDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed slot, 0, which l() handles and bindState
        // passes to p.
        super(bindingComponent, root, 1, (PlaceholderImageView) bindings[3], (ProgressBar) bindings[1], (ThemeStateView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.stateView.setTag(null);
        root.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first e() update the views even before any bind: a null state hides
            // the progress bar and passes null to the state view.
            this.dirtyFlags = 4L;
        }
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock keeps changes that arrive during the view
            // update for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeState.State stateState = null;
        ThemeState state = this.state;
        int progressBarVisibility = 0;
        // Any of bits 1, 2 and 4 triggers a full refresh of both views; the bits are not handled
        // separately.
        if ((dirtyFlags & 7) != 0) {
            if (state != null) {
                stateState = state.getState();
            }
            // A null state counts as not downloading.
            boolean stateStateDownloading = stateState == ThemeState.State.Downloading;
            if ((dirtyFlags & 7) != 0) {
                if (stateStateDownloading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE: Downloading gives 0, and every other state, or
            // null, gives 8.
            progressBarVisibility = stateStateDownloading ? 0 : 8;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.stateView.setState(stateState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean l(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState(((ThemeState) variable), fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeState(ThemeState ThemeState, int fieldId) {
        // Field id 0 sets bit 1 and id 15 sets bit 2; any other id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void bindState(ThemeState state) {
        // Every call sets bit 1, so the next e() refreshes both views even when the same object is
        // bound again.
        p(0, state);
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        c(16);
        o();
    }
}
