package app.mivilor;

import android.view.View;

import com.qualeren.keyboard.miviLor.internal.MiviLorContract;

/**
 * Shared click handler for the social hub view: kind 0 refreshes, and any other kind retries;
 * both reload the presenter.
 */
public final class PresenterClickListener implements View.OnClickListener {

  public final int kind;

  public final MiviLorViewImpl owner;

  public PresenterClickListener(MiviLorViewImpl miviLorViewImpl, int i) {
    this.kind = i;
    this.owner = miviLorViewImpl;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          MiviLorContract.MiviLorView presenter = this.owner.presenter;
          presenter.refresh();
          return;
        }
      default:
        {
          MiviLorContract.MiviLorView presenter = this.owner.presenter;
          presenter.refresh();
          return;
        }
    }
  }
}
