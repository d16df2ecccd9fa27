/*
 * One listener class serves three controls of a list item. The variant fixed at construction
 * selects which adapter callback receives the item view and position when the control is clicked.
 */
package app.mivilor;

import android.view.View;

import com.qualeren.keyboard.miviLor.internal.MiviLorContract;

public final class ItemClickListener
implements View.OnClickListener {
    public final MiviLorContract.ItemView item;
    public final MiviLorListAdapter owner;
    public final int position;
    // Picks the adapter callback: 0 share, 1 play, anything else the plain item click
    public final int variant;

    /**
     * The position is captured when the listener is created and passed unchanged to the callback.
     */
    public ItemClickListener(MiviLorListAdapter miviLorListAdapter, MiviLorContract.ItemView itemView, int position, int variant) {
        this.variant = variant;
        this.owner = miviLorListAdapter;
        this.item = itemView;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        MiviLorListAdapter miviLorListAdapter;
        MiviLorContract.ItemView itemView;
        switch (this.variant) {
            // Any variant other than 0 or 1 goes to the adapter's more-click callback.
            default: {
                miviLorListAdapter = this.owner;
                itemView = this.item;
                int itemPosition = this.position;
                miviLorListAdapter.getOnItemMoreClick().invoke(itemView, itemPosition);
                return;
            }
            case 1: {
                miviLorListAdapter = this.owner;
                itemView = this.item;
                int itemPosition = this.position;
                miviLorListAdapter.getOnItemPlayClick().invoke(itemView, itemPosition);
                return;
            }
            // Case 0 leaves the switch and falls through to the share callback below.
            case 0: 
        }
        miviLorListAdapter = this.owner;
        itemView = this.item;
        int itemPosition = this.position;
        miviLorListAdapter.getOnItemShareClick().invoke(itemView, itemPosition);
    }
}
