/*
 * Forwards every Android activity lifecycle callback to the owner's executor as a queued task, so
 * the work for created, started, resumed, paused, stopped and destroyed activities runs off the
 * calling thread. Most callbacks return at once. The save-instance-state callback is the one that
 * blocks: it waits briefly for a bundle built on the executor and merges that bundle into the
 * outgoing state.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
   /**
    * Supplies the executor that each callback posts its task to.
    */
   public final FirebaseAnalyticsImpl owner;

   public ActivityLifecycleListener(FirebaseAnalyticsImpl owner) {
      this.owner = owner;
   }

   public final void onActivityCreated(final Activity activity, final Bundle bundle) {
      FirebaseAnalyticsImpl owner = this.owner;
      owner.executor.execute(new ActivityBundleTask(this, bundle, activity));
   }

   public final void onActivityDestroyed(final Activity activity) {
      FirebaseAnalyticsImpl owner = this.owner;
      // Started, paused and destroyed all use LifecycleEventTask and differ only in the code
      // passed as its last argument.
      owner.executor.execute(new LifecycleEventTask(this, activity, 2));
   }

   public final void onActivityPaused(final Activity activity) {
      FirebaseAnalyticsImpl owner = this.owner;
      owner.executor.execute(new LifecycleEventTask(this, activity, 1));
   }

   public final void onActivityResumed(final Activity activity) {
      FirebaseAnalyticsImpl owner = this.owner;
      // Resumed and stopped use LifecycleStateTask instead, again told apart only by the trailing
      // code.
      owner.executor.execute(new LifecycleStateTask(this, activity, 0));
   }

   public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
      ServiceFactory bundleResult = new ServiceFactory();
      FirebaseAnalyticsImpl owner = this.owner;
      // The task receives bundleResult so that the executor thread can hand its state back to this
      // waiting thread.
      owner.executor.execute(new ActivityBundleTask(this, activity, bundleResult));
      // Waits up to 50 ms for the state produced on the executor.
      Bundle savedState = bundleResult.awaitBundle(50L);
      // A null result leaves the outgoing bundle untouched. Otherwise putAll copies every key from
      // the produced state into it, overwriting keys with the same name.
      if (savedState != null) {
         bundle.putAll(savedState);
      }
   }

   public final void onActivityStarted(final Activity activity) {
      FirebaseAnalyticsImpl owner = this.owner;
      owner.executor.execute(new LifecycleEventTask(this, activity, 0));
   }

   public final void onActivityStopped(final Activity activity) {
      FirebaseAnalyticsImpl owner = this.owner;
      owner.executor.execute(new LifecycleStateTask(this, activity, 1));
   }
}
