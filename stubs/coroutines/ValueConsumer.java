// Stand-in for androidx.lifecycle.Observer under the renamed name that app/events/EventConsumer
// implements (it observes LiveData; onChanged hands on to accept, the name it implements); it is the
// real interface.
package coroutines;

public interface ValueConsumer extends androidx.lifecycle.Observer<Object> {
    void accept(Object value);

    @Override
    default void onChanged(Object value) {
        accept(value);
    }
}
