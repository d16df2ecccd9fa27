package stickerbinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.MainAppStickersPackItemBinding;
import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import com.calsara.wrc.keyboard.BR;
import com.calsara.wrc.keyboard.R;
import stickers.packs.PackView;

public class StickerPackItemBinding extends MainAppStickersPackItemBinding {
    /**
     * The pack name (slot 1, tag binding_1) and its sticker count (slot 2, tag binding_2).
     */
    private final TextView mboundView1;
    private final TextView mboundView2;

    public long mDirtyFlags = -1L;

    public StickerPackItemBinding(DataBindingComponent bindingComponent, View root) {
        // The bound views carry binding_N tags, so no id map is needed; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 5, null));
    }

    private StickerPackItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // One local field: the observed pack.
        super(bindingComponent, root, 1, (ProgressButton) views[3], (LinearLayout) views[4]);
        ((ConstraintLayout) views[0]).setTag(null);
        mboundView1 = (TextView) views[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) views[2];
        mboundView2.setTag(null);
        buttons.setTag(null);
        images.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 keeps the first pass pending until executeBindings; bit 1 marks the pack.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setPack(PackView pack) {
        // Observing the pack routes its property changes to onFieldChange as local field 0.
        updateRegistration(0, pack);
        this.mPack = pack;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Any change of the pack (all properties, icon, position, progress, state label, or the
        // progress drawable notified as 11) rebinds the row.
        switch (fieldId) {
            case BR._all:
            case BR.icon:
            case BR.position:
            case BR.updateProgress:
            case BR.installProgress:
            case 11:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PackView pack = mPack;
        if ((dirtyFlags & 3L) == 0L || pack == null) {
            return;
        }
        int position = pack.getPosition();
        // A position above -1 is a download in progress: the button shows the percentage and the bar.
        boolean updating = position > -1;
        mboundView1.setText(pack.getName());
        mboundView2.setText(mboundView2.getResources().getQuantityString(
                R.plurals.main_app_stickers_count_stickers, pack.getStickerCount(), pack.getStickerCount()));
        buttons.setTextButtonColor(pack.getUpdateProgress());
        Drawable icon = pack.getIcon();
        if (icon != null) {
            buttons.setButtonBackground(icon);
        }
        String text;
        if (updating) {
            text = buttons.getResources().getString(R.string.main_app_stickers_button_progress_text, position);
        } else if (pack.getInstallProgress() != 0) {
            // installProgress holds the string resource of the button label for the pack's state.
            text = getRoot().getContext().getString(pack.getInstallProgress());
        } else {
            text = null;
        }
        if (text != null) {
            buttons.setButtonText(text);
        }
        buttons.setProgressVisibility(updating);
        buttons.setProgressPercent(position);
        buttons.setProgressBarBackground(pack.getPlaceholderIcon());
        // An installed pack hides its button.
        buttons.setVisibility(pack.getInstalled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
