// Stand-in for Crashlytics' AutoValue file entry (AutoValue_CrashlyticsReport_FilesPayload_File; Firebase
// Crashlytics is not on the class path) under the shortened name the code uses: a file name and its
// contents. The third constructor argument is the unused marker of the generated constructor.
package u9;

import java.util.Arrays;

public final class f_2 {
    public final String a;
    public final byte[] b;

    public f_2(String filename, byte[] contents, Object unused) {
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        if (contents == null) {
            throw new NullPointerException("Null contents");
        }
        this.a = filename;
        this.b = contents;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && a.equals(((f_2) other).a) && Arrays.equals(b, ((f_2) other).b);
    }

    @Override
    public int hashCode() {
        return (a.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(b);
    }

    @Override
    public String toString() {
        return "File{filename=" + a + ", contents=" + Arrays.toString(b) + "}";
    }
}
