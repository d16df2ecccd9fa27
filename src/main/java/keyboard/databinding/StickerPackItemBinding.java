/*
 * Binds one StickerPack to a row. The labels get the pack name and a pluralised sticker count, and
 * the progress button gets its icon, colour, text, progress and visibility. setItem and the
 * field-change callbacks set bits in dirtyFlags. executeBindings takes and clears those bits under
 * the lock, then refreshes only the views whose masks they hit. Bit 0x80 is the initial full bind,
 * 0x1 a new item, 0x2 to 0x40 single-field changes, and 0x400 and 0x800 choose the button text.
 */
package keyboard.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import com.calsara.wrc.keyboard.R;
import stickers.packs.StickerPack;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StickerPackItemBinding extends StickerItemBindingBase {

    /**
     * The constructor overwrites this with 0x80. hasPendingBindings reports true while any bit is
     * set.
     */
    public long dirtyFlags = -1L;

    public StickerPackItemBinding(final DataBindingComponent bindingComp, final View root) {
        this(bindingComp, root, ViewDataBinding.k(bindingComp, root, 5, null));
    }

    private StickerPackItemBinding(final DataBindingComponent bindingComp, final View root, final Object[] bindings) {
        // A local field count of 1 covers the single observed object, the item, which setItem
        // registers as field 0.
        super(bindingComp, root, 1, (TextView)bindings[2],
            (TextView)bindings[1],
            (ProgressButton)bindings[3],
            (LinearLayout)bindings[4]);

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        countLabel.setTag(null);
        nameLabel.setTag(null);
        progressButton.setTag(null);
        container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
             // 0x80 is part of every view mask below, so the first bind refreshes every view even
             // before an item is set.
             dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a change that arrives mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final StickerPack item = this.item;

        int packPosition;
        boolean updating;
        Drawable iconDrawableFallback;
        Drawable progressBtnIconDrawable;
        String packPackName;
        String countLabelAndroidStringMainAppStickersCountStickersItemStickerCount;
        int progressBtnVisibility;
        int updatingProgress;

        // Any of the low eight bits means some item-derived value must be recomputed. Otherwise
        // every local takes its default.
        if ((0xffL & dirtyFlags) != 0L) {
            // Mask 0x99 covers the initial bind, a new item and fields 3 and 5. Example: position
            // 5 makes updating true and sets 0x800; position -1 makes it false and sets 0x400. A
            // null item gives position 0, so updating is true.
            if ((dirtyFlags & 0x99L) != 0L) {
                packPosition = item != null ? item.position : 0;
                updating = packPosition > -1;
                if (updating) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                packPosition = 0;
                updating = false;
            }

             // A null item yields null drawables, which clears the icons.
             iconDrawableFallback = (dirtyFlags & 0xa1L) != 0L && item != null ? item.placeholderIcon : null;
             progressBtnIconDrawable = (dirtyFlags & 0x85L) != 0L && item != null ? item.icon : null;

            // With no item, the count is 0 and the name is null.
            if ((dirtyFlags & 0x81L) != 0L) {
                int packStickerCount;
                if (item != null) {
                    packPackName = item.packName;
                    packStickerCount = item.stickerCount;
                } else {
                    packStickerCount = 0;
                    packPackName = null;
                }

                 this.countLabel.getResources().getQuantityString(R.plurals.main_app_stickers_count_stickers, packStickerCount, packStickerCount);
                 countLabelAndroidStringMainAppStickersCountStickersItemStickerCount = this.countLabel.getResources().getQuantityString(R.plurals.main_app_stickers_count_stickers, packStickerCount, packStickerCount);
            } else {
                countLabelAndroidStringMainAppStickersCountStickersItemStickerCount = null;
                packPackName = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                boolean progressBtnVisibilityInstalled = item != null ? item.installed : false;
                if (progressBtnVisibilityInstalled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                 // An installed pack hides the progress button with GONE. Otherwise the button is
                 // VISIBLE.
                 progressBtnVisibility = progressBtnVisibilityInstalled ? View.GONE : View.VISIBLE;
            } else {
                progressBtnVisibility = 0;
            }

             updatingProgress = (dirtyFlags & 0x83L) != 0L && item != null ? item.updateProgress : 0;
        } else {
            progressBtnVisibility = 0;
            packPosition = 0;
            updating = false;
            updatingProgress = 0;
            countLabelAndroidStringMainAppStickersCountStickersItemStickerCount = null;
            iconDrawableFallback = null;
            progressBtnIconDrawable = null;
            packPackName = null;
        }

        String progressButtonTextProgressText;
        // Bit 0x400, set only when not updating, takes the button text from a string lookup on the
        // item's installProgress.
        if ((dirtyFlags & 0x400L) != 0L) {
            int progressBtnIconDrawableInstallProgress = item != null ? item.installProgress : 0;
            progressButtonTextProgressText = this.mRoot.getContext().getString(progressBtnIconDrawableInstallProgress);
        } else {
            progressButtonTextProgressText = null;
        }
        // Bit 0x800, set only when updating, formats the progress text with the position, so
        // position 5 is formatted into the string resource.
        String progressText = (dirtyFlags & 0x800L) != 0L
            ? this.progressButton.getResources().getString(R.string.main_app_stickers_button_progress_text, packPosition) : null;
        // When updating, the formatted text replaces the lookup result. Otherwise the lookup
        // result stays as the button text.
        if ((dirtyFlags & 0x99L) != 0L) {
            if (updating) {
                progressButtonTextProgressText = progressText;
            }
        } else {
            progressButtonTextProgressText = null;
        }
        // Each block below applies only the values whose mask bits are set. For example, a change
        // to field 3 (bit 0x8) touches only the button text, progress visibility and percent.
        if ((dirtyFlags & 0x81L) != 0L) {
            TextViewBindingAdapter.setText(this.countLabel, countLabelAndroidStringMainAppStickersCountStickersItemStickerCount);
            TextViewBindingAdapter.setText(this.nameLabel, packPackName);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            this.progressButton.setTextButtonColor(updatingProgress);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.progressButton.setButtonBackground(progressBtnIconDrawable);
        }
        if ((dirtyFlags & 0x99L) != 0L) {
            this.progressButton.setButtonText(progressButtonTextProgressText);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            this.progressButton.setProgressVisibility(updating);
            this.progressButton.setProgressPercent(packPosition);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.progressButton.setProgressBarBackground(iconDrawableFallback);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.progressButton.setVisibility(progressBtnVisibility);
        }
    }

    @Override
    public boolean onFieldChange(final int _fieldId, final Object object, final int fieldId) {
        boolean fieldChanged = false;
        // Local field 0 is the item registered in setItem. Any other local field reports no
        // change.
        switch (_fieldId) {
            case 0:
                fieldChanged = handleFieldChange((StickerPack) object, fieldId);
                break;
        }
        return fieldChanged;
    }

    private boolean handleFieldChange(final StickerPack object, final int fieldId) {
        // Each property ID maps to its own bit, which executeBindings tests against the view
        // masks. An unlisted ID sets no bit and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            case 4:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            case 11:
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            case 6:
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(final StickerPack item) {
        // Registering first makes later property changes on this item arrive through onFieldChange
        // as local field 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new item refreshes every view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
