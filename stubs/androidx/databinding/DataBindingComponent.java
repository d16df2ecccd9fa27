// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding compiler
// generates for an app (androidx.databinding:databinding-runtime is not served). The app's component
// with its adapter getter is t0.c_2, which extends this one.
package androidx.databinding;

public interface DataBindingComponent {
}
