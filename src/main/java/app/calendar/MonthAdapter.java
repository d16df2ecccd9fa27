/*
 * Feeds a RecyclerView with one page per month between the constraints' start and end. Each page
 * holds a MaterialCalendarGridView driven by a DayGridAdapter. Positions map to months by counting
 * forward from constraints.start, and each item's stable ID is that month's time in milliseconds.
 * When a recycled grid already shows the bound month, its adapter is kept and only the day cells
 * whose selection may have changed are refreshed. Fullscreen layouts get a fixed item height and a
 * visible title; other layouts hide the title.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.calsara.wrc.keyboard.R;

import viewcompat.ViewTagProperty;

/** An adapter showing the months of a {@link CalendarPicker}, one month grid per item. */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

  /** A ViewHolder that holds the title and the day grid of one month. */
  public static class MonthViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final MaterialCalendarGridView monthGrid;

    /**
     * With showTitle false, the title is set to GONE so it takes no space; the heading tag is
     * still applied.
     */
    public MonthViewHolder(LinearLayout monthView, boolean showTitle) {
      super(monthView);
      title = monthView.findViewById(R.id.month_title);
      // Marks the title as an accessibility heading
      new ViewTagProperty(R.id.tag_accessibility_heading, Boolean.class, 28).set(title, Boolean.TRUE);
      monthGrid = monthView.findViewById(R.id.month_grid);
      if (!showTitle) {
        title.setVisibility(View.GONE);
      }
    }
  }

  public final Context context;
  public final Selector<?> selector;
  public final CalendarConstraints constraints;
  public final CalendarPicker.Listener listener;
  public final int itemHeight;

  public MonthAdapter(
      Context context,
      Selector<?> selector,
      CalendarConstraints calendarConstraints,
      CalendarPicker.Listener listener) {
    Month firstPage = calendarConstraints.start;
    Month lastPage = calendarConstraints.end;
    Month currentPage = calendarConstraints.openAt;
    // Enforces start ≤ openAt ≤ end, so the page the picker opens on always lies inside the
    // adapter's range.
    if (firstPage.compareTo(currentPage) > 0) {
      throw new IllegalArgumentException("firstPage cannot be after currentPage");
    }
    if (currentPage.compareTo(lastPage) > 0) {
      throw new IllegalArgumentException("currentPage cannot be after lastPage");
    }
    // The height is ROW_COUNT day rows, plus one extra row in fullscreen. With a 48 px day height,
    // fullscreen gives (ROW_COUNT + 1) × 48 px and other modes give ROW_COUNT × 48 px. Only
    // onCreateViewHolder's fullscreen branch applies it.
    this.itemHeight =
        (DayGridAdapter.ROW_COUNT * context.getResources().getDimensionPixelSize(R.dimen.mtrl_calendar_day_height))
            + (CalendarUtils.isFullscreen(context)
                ? context.getResources().getDimensionPixelSize(R.dimen.mtrl_calendar_day_height)
                : 0);
    this.context = context;
    this.constraints = calendarConstraints;
    this.selector = selector;
    this.listener = listener;
    // Stable IDs rely on getItemId returning the same value for the same month, whatever position
    // it sits at.
    setHasStableIds(true);
  }

  @Override
  public int getItemCount() {
    return constraints.monthSpan;
  }

  @NonNull
  public Month getItem(int position) {
    return constraints.start.monthsLater(position);
  }

  @Override
  public long getItemId(int position) {
    // Derives the ID from the month's own time, not from the position, to match the stable-ID
    // setting made in the constructor.
    return constraints.start.monthsLater(position).calendar.getTimeInMillis();
  }

  public int getPositionForMonth(Month month) {
    return constraints.start.monthsUntil(month);
  }

  @Override
  public void onBindViewHolder(MonthViewHolder holder, int position) {
    Month month = constraints.start.monthsLater(position);
    holder.title.setText(month.getTitle(holder.itemView.getContext()));
    final MaterialCalendarGridView monthGrid = holder.monthGrid.findViewById(R.id.month_grid);
    // This is the fast path for a recycled grid that already shows this month. It avoids
    // rebuilding the adapter and only redraws, then refreshes the cells for days that were
    // selected last time (to clear them) and days selected now (to mark them).
    if (monthGrid.getAdapter() != null
        && month.equals(monthGrid.getAdapter().month)) {
      monthGrid.invalidate();
      DayGridAdapter adapter = monthGrid.getAdapter();

      /* Refresh the days of the previous and of the current selection */
      for (Long item : adapter.previousSelection) {
        adapter.updateSelectionState(monthGrid, item);
      }
      Selector<?> daySelector = adapter.selector;
      if (daySelector != null) {
        for (Long item : daySelector.getSelectedDays()) {
          adapter.updateSelectionState(monthGrid, item);
        }
        // Remember the current selection for the next refresh
        adapter.previousSelection = adapter.selector.getSelectedDays();
      }
    } else {
      // A grid that is new or showing another month gets a fresh DayGridAdapter. The column count
      // is set to the month's days per week before the adapter is attached.
      DayGridAdapter dayGridAdapter = new DayGridAdapter(month, selector, constraints);
      monthGrid.setNumColumns(month.daysInWeek);
      monthGrid.setAdapter(dayGridAdapter);
    }
    // A new CacheManager is installed on every bind, replacing any click listener left on a
    // recycled grid.
    monthGrid.setOnItemClickListener(
        new CacheManager(this, monthGrid));
  }

  @Override
  public MonthViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LinearLayout monthView =
        (LinearLayout)
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.mtrl_calendar_month_labeled, viewGroup, false);
    // In fullscreen, each month item is fixed at itemHeight with its title shown. Otherwise the
    // inflated layout keeps its own height and the title is hidden.
    if (CalendarUtils.isFullscreen(viewGroup.getContext())) {
      monthView.setLayoutParams(
          new RecyclerView.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
      return new MonthViewHolder(monthView, /* showTitle= */ true);
    } else {
      return new MonthViewHolder(monthView, /* showTitle= */ false);
    }
  }

}
