// Stand-in for com.google.firebase.FirebaseApp (its initializeApp(Context)) under the renamed name
// app.analytics5.FirebaseAnalyticsTracker uses; initialize hands on to the real class.
package startup;

import android.content.Context;
import com.google.firebase.FirebaseApp;

public final class FirebaseInitializer {
    private FirebaseInitializer() {
    }

    public static FirebaseApp initialize(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
