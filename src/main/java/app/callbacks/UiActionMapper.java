/*
 * Holds several small callbacks: apply, chosen by mode, reads transaction and cursor state or
 * turns a throwable into a wrapped failure value. The preference click, status provider, error
 * handler and JSON reader behave the same for every instance. The click handler records an
 * analytics event for tapping the personal dictionary entry.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.JsonReader;

import androidx.preference.Preference;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;
import app.di.AppComponent;

public final class UiActionMapper implements mapping.Mapper, store.Operators.Op, report.ReaderFactory.JsonParser, tasks.StatusProvider, Preference.OnPreferenceClickListener, rx.Consumer2, rx.Function {

    public static final UiActionMapper MODE_0 = new UiActionMapper(0);
    public static final UiActionMapper MODE_1 = new UiActionMapper(1);
    public static final UiActionMapper MODE_3 = new UiActionMapper(3);
    public static final UiActionMapper MODE_4 = new UiActionMapper(4);
    public static final UiActionMapper MODE_5 = new UiActionMapper(5);
    public static final UiActionMapper MODE_6 = new UiActionMapper(6);

    public final int mode;

    public UiActionMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public void handleError(Object c) {
        // Casts the argument to Float and has no other effect, so a non-Float argument throws
        // ClassCastException.
        Float acceleration = (Float) c;
    }

    @Override
    public Object apply(Object c) {
        switch (mode) {
            case 0:
                return ((sqlite.DbHandle) c).inTransaction();

            case 1:
                {
                    Cursor cursor = (Cursor) c;
                    encoding.Log logger = store.Operators.LOG;
                    // True when the cursor has at least one row.
                    return cursor.getCount() > 0;
                }

            // Modes 3 to 6 and any other value land here: the throwable becomes a failure object,
            // wrapped in a Ref and returned inside a ValueSource instead of being thrown.
            default: {
                Throwable e = (Throwable) c;
                Object failure = failures.FailureFactory.create(e);
                values.Ref ref = new values.Ref<>(failure);
                return new sources.ValueSource<>(ref);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference instance) {
        AppComponent component = AppComponent.component;
        if (component == null) {
            // The component must be initialised before any click; otherwise throwUninitialized is
            // called.
            checks.NullChecks.throwUninitialized("component");
            throw null;
        }
        AnalyticsTracker analytics = component.getExperiments();
        AnalyticsScreen.Companion companion = AnalyticsScreen.Companion;
        AnalyticsScreen instance2 = companion.getTextCorrection();
        AnalyticsEvent analyticsEvent = util.ScreenEventBuilder.create(instance2, "screen", "ui_button_tapped", 0, 2, "name", "personal_dictionary");
        analyticsEvent.putString("screen_name", instance2.name);
        String type = instance2.type;
        // screen_type is added only when the screen has a type.
        if (type != null) {
            analyticsEvent.putString("screen_type", type);
        }
        analytics.trackEvent(analyticsEvent);
        // Returning false tells the preference framework the click was not consumed, so its
        // default handling still runs.
        return false;
    }

    @Override
    public Object provide(tasks.PendingTask task) {
        Object defaultStatus = codes.StatusCodes.DEFAULT;
        // Returns 403 for every task, whatever the task holds.
        return 403;
    }

    @Override
    public Object readFromJson(JsonReader c) {
        return report.ReaderFactory.readNullable(c);
    }
}
