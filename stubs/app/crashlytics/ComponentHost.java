// Stand-in for Firebase Crashlytics' NativeSessionFileProvider, which the registry here does not serve,
// under the same-package name app/crashlytics uses: the files of one native crash session. The code
// calls nothing on it.
package app.crashlytics;

public interface ComponentHost {
}
