/*
 * Holds the views of one Home news card for the concrete binding that DataBindingUtil builds from
 * the layout. The constructor stores each view it is handed, and inflate is how callers get a
 * binding. It declares no binding variables, so it has no setters.
 */
package app.homebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of main_app_home_news_item.xml, one news card of the Home tab.
 */
public abstract class NewsItemBinding extends ViewDataBinding {
    public final LinearLayout card;
    public final Button detailButton;
    public final CardView newsCard;
    public final PlaceholderImageView placeholderImage;
    public final TextView source;
    public final TextView title;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The six views that follow fill
     * the fields in their declared order.
     */
    protected NewsItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout card, Button detailButton, CardView newsCard, PlaceholderImageView placeholderImage, TextView source, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.detailButton = detailButton;
        this.newsCard = newsCard;
        this.placeholderImage = placeholderImage;
        this.source = source;
        this.title = title;
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_home_news_item, root, attachToRoot);
    }
}
