// Stand-in for com.google.android.datatransport.Transformer under the renamed name
// app.callbacks.ValueMapper implements (apply() is run()). A plain interface: ValueMapper implements it
// together with arch.Task and rxfunctions.Consumer2, whose run() already stands for apply() through
// those interfaces, and a further inherited apply() would clash with theirs.
package transport;

public interface JsonReadable {
    Object run(Object input);
}
