// Stand-in for play-services-location's internal completion hook (the interface FusedLocationProvider
// Client hands its status callback, run once the call has finished; no public counterpart exists in
// 21.0.1) under the bare name app/location uses. Implementers do the work; complete() is its one call.
package app.location;

public interface CacheManager {
    void complete();
}
