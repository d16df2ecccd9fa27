package app.callbacks;

import android.database.Cursor;

import eventstore.EventStore;

import io.reactivex.rxjava3.functions.Function;

import keyboard.theme.Theme;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Two callbacks of TaskDispatcher: with a map it reads event_metadata rows (event_id, name,
 * value) into a set of metadata per event id; with a theme id it picks that theme out of a list.
 */
public final class CallbackRouter implements EventStore.StoreFunction, Function<Object, Object> {
    public final Object target;

    public CallbackRouter(Map<Long, Set<EventStore.Metadata>> metadataByEvent) {
        this.target = metadataByEvent;
    }

    public CallbackRouter(String themeId) {
        this.target = themeId;
    }

    /** The cursor rows into the map, or for a theme id the theme of that id from the list. */
    @Override
    public Object apply(Object input) {
        if (target instanceof String) {
            // As the theme lookup's caller expects: no theme of that id is an error.
            for (Theme theme : (List<Theme>) input) {
                if (theme.getId().equals(target)) {
                    return theme;
                }
            }
            throw new NoSuchElementException("No theme " + target);
        }
        Cursor cursor = (Cursor) input;
        Map<Long, Set<EventStore.Metadata>> metadataByEvent = (Map<Long, Set<EventStore.Metadata>>) target;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<EventStore.Metadata> metadata = metadataByEvent.get(eventId);
            if (metadata == null) {
                metadata = new HashSet<>();
                metadataByEvent.put(eventId, metadata);
            }
            metadata.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
