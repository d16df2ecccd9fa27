/*
 * Serves as a pipeline step for the sticker pack screen, with its role chosen by mode. As a
 * Function it takes a pack, searches for its sticker content, and pairs the pack with the results.
 * As a Consumer it updates the presenter's view state: mode 0 reacts to connectivity changes for
 * the pack already stored on the presenter, and any other mode shows a newly loaded StickerPack.
 * It stores that pack on the presenter, which later connectivity updates depend on.
 */
package app.stickers;

import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackPresenter;

import app.connectivity.ConnectivityState;
import app.util.Consumer;
import app.util.Function;
import app.vibes.Vibes;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both interfaces with raw types, so its input is cast at run time; a value of the
 * wrong type for the mode throws ClassCastException.
 */
public final class StickerPackHandler implements Consumer, Function {

    // 0 handles connectivity changes, any other value handles a loaded pack
    public final int mode;
    public final StickerPackPresenter presenter;

    public StickerPackHandler(StickerPackPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    /**
     * Each vibe list from the search is paired with the same pack, the shape
     * StickerPackMapper.apply takes.
     */
    @Override
    public Object apply(Object o) {
        Vibes.Pack pack = (Vibes.Pack) o;
        return presenter.repository.searchVibes(Vibes.ContentType.STICKER, pack.getPackId())
                .map(vibes -> new Pair<>(pack, vibes));
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                ConnectivityState.State state = (ConnectivityState.State) o;
                // Until a pack has been loaded, connectivity changes leave the view untouched.
                if (presenter.pack != null) {
                    if (Intrinsics.areEqual(state, ConnectivityState.State.Unavailable.INSTANCE)) {
                        // Going offline disables the button only when the pack's button state is
                        // actionable.
                        if (presenter.pack.getButtonState().isActionable()) {
                            presenter.getViewState().showDisabledButton(presenter.pack.getStickerUrls().size());
                            presenter.getViewState().setButtonEnabled(false);
                        }
                    } else {
                        // Any state other than Unavailable counts as available here: the button is
                        // re-enabled and shows either the installed or the download state.
                        presenter.getViewState().setButtonEnabled(true);
                        if (Intrinsics.areEqual(presenter.pack.getButtonState(), presenter.buttonStates.getInstalledState())) {
                            presenter.getViewState().showInstalledButton();
                        } else {
                            presenter.getViewState().showDownloadButton(presenter.pack.getStickerUrls().size());
                        }
                    }
                }
                return;
            }
            default: {
                StickerPack pack = (StickerPack) o;
                // An installed pack shows the installed button whatever the connectivity;
                // otherwise connectivity chooses between the download button and the disabled one.
                if (Intrinsics.areEqual(pack.getButtonState(), presenter.buttonStates.getInstalledState())) {
                    presenter.getViewState().showInstalledButton();
                } else if (presenter.connectivity.isConnected()) {
                    presenter.getViewState().showDownloadButton(pack.getStickerUrls().size());
                } else {
                    presenter.getViewState().showDisabledButton(pack.getStickerUrls().size());
                    presenter.getViewState().setButtonEnabled(false);
                }
                // Stored before showing, so connectivity events in mode 0 work on this pack from
                // now on.
                presenter.pack = pack;
                StickerPackView viewState = presenter.getViewState();
                viewState.showPack(pack);
                // Content is hidden when packChecker.check returns true for the pack name.
                viewState.setContentVisible(!presenter.packChecker.check(pack.getName()));
                return;
            }
        }
    }
}
