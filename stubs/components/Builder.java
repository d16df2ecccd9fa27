// Stand-in for com.google.firebase.inject.Provider under the renamed name the merged dispatchers use;
// it is the real interface (get).
package components;

import com.google.firebase.inject.Provider;

public interface Builder<T> extends Provider<T> {
}
