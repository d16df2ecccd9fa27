package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.miviLor.internal.MiviLorViews;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Holds the views of a social hub card; setItem is its only declared variable setter.
 */
public abstract class MiviLorCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView card;
    public final TextView date;
    public final TextView more;
    public final PlaceholderImageView placeholderImage;
    public final ImageView play;
    public final ImageView share;
    public final TextView title;
    public final ImageView typeImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The constructor order differs from the slot order used by the subclass; both must stay in
     * step field by field.
     */
    public MiviLorCardBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView date, TextView more, PlaceholderImageView placeholderImage, ImageView play, ImageView share, TextView title, ImageView typeImage) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.date = date;
        this.more = more;
        this.placeholderImage = placeholderImage;
        this.play = play;
        this.share = share;
        this.title = title;
        this.typeImage = typeImage;
    }

    public abstract void setItem(MiviLorViews.ItemView itemView);
}
