// Stand-in for androidx.activity.result.ActivityResultCallback under the renamed name
// app.callbacks.CallbackDispatcher implements for a permission request result; the real
// onActivityResult() hands on to onPermissionResult().
package results;

import androidx.activity.result.ActivityResultCallback;

public interface ResultListener extends ActivityResultCallback<Object> {
    void onPermissionResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onPermissionResult(result);
    }
}
