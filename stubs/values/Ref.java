// Stand-in for kotlin.Result under the renamed name the merged callbacks use (the boxed form, whose
// constructor is private there): it holds the value, or the failure made by failures.FailureFactory.
package values;

public final class Ref<T> {
    public final Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
