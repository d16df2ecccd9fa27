// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: storage that
// keeps only the latest event in one file. Each a() writes the event's text in place of the file's
// content, on the given executor and under the given lock; there is no network.
package j5;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class c_2 implements h4.i_2, h4.c_2<Object> {
    private final Object lock;
    private final ExecutorService executor;
    private final File file;

    // context and helper are taken as the callers pass them; storing one file needs neither.
    public c_2(Object lock, Context context, ExecutorService executor, Object helper, File file) {
        this.lock = lock;
        this.executor = executor;
        this.file = file;
    }

    // write
    @Override
    public void a(Object element) {
        byte[] content = String.valueOf(element).getBytes(StandardCharsets.UTF_8);
        try {
            executor.execute(() -> store(content));
        } catch (RejectedExecutionException e) {
            Log.w("LastEventStore", "Event dropped: storage executor is shut down", e);
        }
    }

    private void store(byte[] content) {
        synchronized (lock) {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                Log.w("LastEventStore", "Cannot create " + parent);
                return;
            }
            File temp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(content);
                out.getFD().sync();
            } catch (IOException e) {
                Log.w("LastEventStore", "Cannot write " + temp, e);
                temp.delete();
                return;
            }
            if (!temp.renameTo(file)) {
                Log.w("LastEventStore", "Cannot replace " + file);
                temp.delete();
            }
        }
    }
}
