package themes

import androidx.databinding.BaseObservable

/**
 * An entry of the keyboard's themes panel: a theme or a placeholder tile.
 */
abstract class ListItem : BaseObservable()

/** A tile shown while themes are still loading or in place of missing ones. */
class PlaceholderItem(val isLoading: Boolean = false) : ListItem()
