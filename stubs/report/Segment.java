// Stand-in for Crashlytics' AutoValue binary image (AutoValue_CrashlyticsReport_Session_Event_Application_
// Execution_BinaryImage; Firebase Crashlytics is not on the class path) under the renamed name
// app.callbacks.FunctionDispatcher uses: a loaded image's base address, size, name and optional uuid.
// The fifth constructor argument is the unused marker of the generated constructor.
package report;

public final class Segment {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public Segment(long baseAddress, long size, String name, String uuid, Object unused) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
