/*
 * Abstract data-binding holder for a card list item. It keeps typed references to the card,
 * thumbnail, title, date, more, play, share and type views. The static inflate builds one from the
 * list-item layout through DataBindingUtil, which returns the binding object tied to that layout.
 * setItem is the abstract entry point for handing an item model to the binding.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.miviLor.internal.MiviLorContract;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class MiviLorCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView card;
    public final TextView timeText;
    public final TextView moreButton;
    public final PlaceholderImageView thumbnail;
    public final ImageView playIcon;
    public final ImageView shareIcon;
    public final TextView titleText;
    public final ImageView typeImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter names differ from the field names: date becomes timeText, more becomes
     * moreButton, placeholderImage becomes thumbnail, play becomes playIcon and share becomes
     * shareIcon.
     */
    public MiviLorCardBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView date, TextView more, PlaceholderImageView placeholderImage, ImageView play, ImageView share, TextView title, ImageView typeImage) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.timeText = date;
        this.moreButton = more;
        this.thumbnail = placeholderImage;
        this.playIcon = play;
        this.shareIcon = share;
        this.titleText = title;
        this.typeImage = typeImage;
    }

    public abstract void setItem(MiviLorContract.ItemView itemView);

    /**
     * Passes root and attachToRoot straight through to DataBindingUtil.inflate. The returned
     * object is cast to this type by the generic return.
     */
    public static MiviLorCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_list_item, root, attachToRoot);
    }
}
