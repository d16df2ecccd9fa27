// Stand-in for androidx.lifecycle.Observer under the renamed name that app/events/EventConsumer
// implements (it observes LiveData with onChanged); it is the real interface.
package coroutines;

public interface ValueConsumer extends androidx.lifecycle.Observer<Object> {
}
