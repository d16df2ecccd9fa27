/*
 * Supplies an effectively endless run of placeholder cells, each one column wide and as tall as
 * the parent, painted with the error-bar drawable; nothing is ever bound to them.
 */
package app.vibes2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R

class PlaceholderAdapter(
    private val styles: ErrorBarSkeletonProvider,
    private val columnCount: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var columnWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        columnWidth = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (columnWidth == 0) {
            // Computed once from the first parent seen and then reused; rint rounds to the nearest
            // whole number, e.g. a width of 1000 over 3 columns gives 333.
            columnWidth =
                Math.rint((parent.width.toFloat() / columnCount).toDouble()).toInt()
        }

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mocha_vibes_vibe, parent, false)

        val params = ViewGroup.LayoutParams(columnWidth, parent.height)

        view.layoutParams = params
        view.background = styles.getErrorBarDrawable()

        return PlaceholderViewHolder(view)
    }

    /**
     * Int.MAX_VALUE items make the list practically unending, and every position shows the same
     * blank cell.
     */
    override fun getItemCount() = Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Purposely Empty
    }

    class StylesHolder(val styles: ErrorBarSkeletonProvider)

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
