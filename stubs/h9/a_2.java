// Stand-in for com.google.common.util.concurrent.ListenableFuture under the shortened name the code uses;
// extends the real interface, so any a_2 can be handed to code that takes a ListenableFuture.
package h9;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {
}
