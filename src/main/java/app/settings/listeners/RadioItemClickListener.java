/*
 * Click handler for one row of a radio list that makes that row the checked one. Clicking a row
 * that is already checked does nothing. Otherwise it clicks the row's radio widget, marks the item
 * checked, unchecks and redraws every other checked row, and then passes the item's value to the
 * fragment's save action and after that to its feedback action.
 */
package app.settings.listeners;

import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.settings.RadioListFragment;

import java.util.Iterator;

import me.a_2;
import kotlin.jvm.internal.Intrinsics;


public final class RadioItemClickListener implements View.OnClickListener {
    public final RadioListFragment.ItemView item;
    public final RadioListFragment.RadioAdapter.ViewHolder viewHolder;
    public final RadioListFragment.RadioAdapter adapter;
    /**
     * Index of this row in adapter.getItems(); the loop skips the item at this index when
     * unchecking.
     */
    public final int position;
    public final RadioListFragment fragment;

    public RadioItemClickListener(RadioListFragment.ItemView item, RadioListFragment.RadioAdapter.ViewHolder viewHolder, RadioListFragment.RadioAdapter adapter, int position, RadioListFragment fragment) {
        this.item = item;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RadioListFragment.ItemView item = this.item;
        RadioListFragment.RadioAdapter.ViewHolder viewHolder = this.viewHolder;
        RadioListFragment.RadioAdapter adapter = this.adapter;
        int position = this.position;
        RadioListFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_run");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "this$1");

        if (!item.getChecked()) {
            viewHolder.getRadio().performClick();
            item.setChecked(true);

            Iterator it = adapter.getItems().iterator();

            // Deselect every other selected item
            for (int i = 0; it.hasNext(); i++) {
                Object next = it.next();

                // Index overflow guard
                if (i < 0) {
                    a_2.Q();
                    throw null;
                }

                RadioListFragment.ItemView itemSelected = (RadioListFragment.ItemView)next;

                // Example: with position 2 and rows 0 and 2 checked, only row 0 is unchecked and
                // notified.
                if (i != position) {
                    if (itemSelected.getChecked()) {
                        itemSelected.setChecked(false);
                        // Only rows whose state changed are redrawn; the clicked row is not
                        // notified here.
                        adapter.notifyItemChanged(i);
                    }
                }
            }

            // Save runs before feedback, and both get the same value.
            fragment.getSaveAction().invoke(item.getValue());
            fragment.getFeedbackAction().invoke(item.getValue());

        }
    }
}
