// Stand-in for the blocked-event set of Firebase's analytics connector (the private set behind
// com.google.firebase.analytics.connector.internal.zzc.zzc, play-services-measurement-api), in the package
// app/analytics6 names it from; contains hands on to zzc.zzc, which is true for names not in the set.
package app.analytics6;

import com.google.firebase.analytics.connector.internal.zzc;

final class ReservedEvents {
    static final Names NAMES = new Names();

    private ReservedEvents() {
    }

    static final class Names {
        boolean contains(String name) {
            return !zzc.zzc(name);
        }
    }
}
