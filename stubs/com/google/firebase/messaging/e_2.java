// Stand-in for com.google.firebase.messaging.GmsRpc (package-private in the library) under the shortened
// name the code uses; extends the real class. The code only names the type (as the target of the
// token-reading continuation), so no members are added.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

public class e_2 extends GmsRpc {
    e_2(FirebaseApp app, Metadata metadata, Provider<UserAgentPublisher> userAgentPublisher,
            Provider<HeartBeatInfo> heartbeatInfo, FirebaseInstallationsApi firebaseInstallations) {
        super(app, metadata, userAgentPublisher, heartbeatInfo, firebaseInstallations);
    }
}
