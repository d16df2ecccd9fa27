/*
 * Handles two callbacks for a ButtonNotificationCountHandler, chosen by kind. Kind 0 takes a
 * gh.i_2 result and sets the button's retry count from the received id set and the id set stored
 * in preferences under the handler's last key. It then cancels the button's actions and logs any
 * error. Every other kind writes a given id set under that same key. Both cases share that
 * preference entry, so what the second kind stores is what the first compares against on its next
 * run.
 */
package app.mivilor;

import android.content.SharedPreferences;

import app.events.BaseController;

import app.keyboard.support.AppLog;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class ConsumerAdapter implements ig.d_2 {

  public final int kind;
  public final ButtonNotificationCountHandler owner;

  public ConsumerAdapter(ButtonNotificationCountHandler buttonNotificationCountHandler, int i) {
    this.kind = i;
    this.owner = buttonNotificationCountHandler;
  }

  @Override
  public final void d(Object obj) {
    switch (this.kind) {
      case 0:
        {
          ButtonNotificationCountHandler handler = this.owner;
          gh.i_2 result = (gh.i_2) obj;
          Object value = result.p;
          // When p is a gh.i_2.a_2, ids is null and the whole count update is skipped. The error
          // check below still runs.
          Set ids = (Set) (value instanceof gh.i_2.a_2 ? null : value);
          if (ids != null) {
            BaseController button = handler.button;
            SharedPreferences preferences = handler.getPreferences();
            String buttonName = handler.getLastKey();
            // A missing entry reads as null and is replaced by an empty set. A stored set is
            // copied with toSet before it is passed on.
            Set<String> storedIds = preferences.getStringSet(buttonName, null);
            // Badge shows how many of the received ids are not among the stored ones
            button.setRetryCount(
                Math.max(
                    hh.s_2.w(ids, storedIds != null ? CollectionsKt.toSet(storedIds) : SetsKt.emptySet()).size(), 0));
            button.cancelActions();
          }
          // Checked separately from the ids branch, so the error is logged whatever happened
          // above.
          Throwable error = gh.i_2.a(result.p);
          if (error != null) {
            AppLog.logger.logError(error);
          }
          return;
        }
      default:
        {
          ButtonNotificationCountHandler handler = this.owner;
          Set ids = (Set) obj;
          SharedPreferences.Editor editor = handler.getPreferences().edit();
          String buttonName = handler.getLastKey();
          editor.putStringSet(buttonName, ids).apply();
          return;
        }
    }
  }
}
