package app.callbacks;

import java.util.List;

import app.di2.StickerInstallState;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the fetched sticker packs to a completable that, once subscribed, starts the download of the
 * first pack whose id is not among the installed ids (TaskDispatcher's kind 10 does the work).
 */
final class StickerInstallMapper implements Function<List, CompletableSource> {
  private final List installedIds;
  private final StickerInstallState state;

  StickerInstallMapper(List installedIds, StickerInstallState state) {
    this.installedIds = installedIds;
    this.state = state;
  }

  @Override
  public CompletableSource apply(List packs) {
    TaskDispatcher download = new TaskDispatcher(installedIds, state);
    return Completable.fromAction(() -> download.apply(packs));
  }
}
