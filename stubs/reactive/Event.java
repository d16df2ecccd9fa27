// Stand-in for io.reactivex.Notification (RxJava 2) under the renamed name the merged callbacks use;
// its value field is package-private there. value is the item, an error notification (the
// renamed error form the reader checks for) or null for completion.
package reactive;

public final class Event<T> {
    public final Object value;

    public Event(Object value) {
        this.value = value;
    }
}
