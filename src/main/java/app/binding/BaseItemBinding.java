/*
 * Data-binding base for an item layout with an icon image and title and text views. Each is a
 * final field set once by the constructor from views that a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * ItemBinding passes this as the local field count, so the item binds zero observable fields.
   */
  public static final int DEFAULT_INDEX = 0;
}
