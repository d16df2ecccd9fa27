/*
 * Turns a pack and its sticker search results into a StickerPack and handles load errors for the
 * sticker pack screen. The thumbnail URLs of the vibes become the pack's sticker URLs, and the
 * pack's installed flag picks the presenter's installed or download button state. On error it
 * closes the screen and then passes the throwable to the presenter's error reporter.
 */
package app.stickers;

import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackPresenter;

import java.util.List;

import app.util.Consumer;
import app.util.Function;
import app.vibes.Vibes;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class StickerPackMapper implements Function<Pair<Vibes.Pack, List<Vibes.Vibe>>, StickerPack>, Consumer<Throwable> {

    public final StickerPackPresenter presenter;

    public StickerPackMapper(StickerPackPresenter presenter, int mode) {
        this.presenter = presenter;
    }

    @Override
    public StickerPack apply(Pair<Vibes.Pack, List<Vibes.Vibe>> it) {
        Vibes.Pack pack = it.getFirst();
        List<Vibes.Vibe> vibes = it.getSecond();
        // Thumbnail URLs keep the order of the vibes list; an empty list gives an empty URL list.
        return new StickerPack(
                pack.getPackId(),
                pack.getPackName(),
                CollectionsKt.map(vibes, Vibes.Vibe::getThumbnailUrl),
                pack.getInstalled() ? presenter.buttonStates.getInstalledState() : presenter.buttonStates.getDownloadState());
    }

    @Override
    public void accept(Throwable it) {
        // The screen is closed before the error is reported.
        presenter.getViewState().goBack();
        presenter.errorPresenter.reportError(it);
    }
}
