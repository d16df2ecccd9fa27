/*
 * Tracks pending results and tasks in weak maps, each flagged true or false, and fails the
 * matching entries with a given status.
 */
package auth.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks pending results and tasks so they can be failed with a status.
 */
public final class PendingResultRegistry {
	/**
	 * Weak keys let a result be collected once nothing else holds it; the map wrapper synchronizes
	 * on itself.
	 */
	public final Map<BasePendingResult<?>, Boolean> pendingResults = DesugarCollections.synchronizedMap(new WeakHashMap());
	public final Map<x7.j_2<?>, Boolean> taskResults = DesugarCollections.synchronizedMap(new WeakHashMap());

	public final void failPendingResults(boolean isApiError, Status status) {
		Map<BasePendingResult<?>, Boolean> pend;
		// Copying under the map's lock gives a stable snapshot, so entries are failed outside the
		// lock and later changes cannot break the loop.
		synchronized(pendingResults) {
			pend = new HashMap<BasePendingResult<?>, Boolean>(pendingResults);
		}

		Map<x7.j_2<?>, Boolean> tasks;
		synchronized(taskResults) {
			tasks = new HashMap(taskResults);
		}

		for(Map.Entry<BasePendingResult<?>, Boolean> entry : pend.entrySet()) {
			// With isApiError set, every entry fails; otherwise only entries flagged true fail.
			if (isApiError || (Boolean)entry.getValue()) {
				((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
			}
		}

		for(Map.Entry<x7.j_2<?>, Boolean> entry : tasks.entrySet()) {
			if (isApiError || (Boolean)entry.getValue()) {
				((x7.j_2)entry.getKey()).a(new x6.b_2(status));
			}
		}
	}
}
