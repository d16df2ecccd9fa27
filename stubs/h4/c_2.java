// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: a writer
// that takes events to store. a() is write().
package h4;

public interface c_2<T> {
    // write
    void a(T element);
}
