/*
 * Builds one StickerPack list item from a pack paired with its stickers, and reacts to failures in
 * the presenter's pack streams. apply works out the pack's status, keeps up to five thumbnail
 * URLs, marks default packs from shared preferences and reports the item's state to the presenter
 * before returning it. accept chooses its reaction by kind: 1 shows an inline failure, 0 logs the
 * error and starts a reload of the sticker packs, and any other kind shows a full-screen failure.
 */
package stickers.packs;

import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPackStatus;

import app.keyboard.support.AppLog;
import app.vibes.VibesRepository.ContentType;
import app.vibes.VibesRepository.Pack2;
import app.vibes.VibesRepository.Vibe2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackItemMapper implements Consumer, Function {
	public final int kind;
	public final StickerPacksListPresenter presenter;

	public PackItemMapper(StickerPacksListPresenter stickerPacksListPresenter, int n2) {
		this.kind = n2;
		this.presenter = stickerPacksListPresenter;
	}

	@Override
	public Object apply(Object object) {
		StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
		Pair pair = (Pair) object;


		Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");
		Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
		Pack2 pack2 = (Pack2) pair.getFirst();
		List<Vibe2> list = (List) pair.getSecond();
		Intrinsics.checkNotNullExpressionValue(pack2, "pack");
		Intrinsics.checkNotNullExpressionValue(list, "stickers");
		// Installed packs become CAN_BE_REMOVED only while the presenter is filtering to
		// INSTALLED, and INSTALLED under any other filter; packs that are not installed are always
		// NOT_INSTALLED.
		StickerPackStatus stickerPackStatus = pack2.installed ? (stickerPacksListPresenter.packsType == StickerListFilter.INSTALLED ? StickerPackStatus.CAN_BE_REMOVED : StickerPackStatus.INSTALLED) : StickerPackStatus.NOT_INSTALLED;
		String string2 = pack2.packId;
		String packName = pack2.packName;

		// previews show at most the first 5 stickers of the pack
		Iterable iterable = CollectionsKt.take(list, 5);
		// collectionSizeOrDefault uses the taken list's own size as the capacity and falls back to
		// 10 only when the iterable reports no size.
		Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Vibe2 productViewModel : (Iterable<Vibe2>) iterable) {
			collection.add(productViewModel.thumbnailUrl);
		}


		// The count is the full sticker list size, not the preview size: a pack of 12 stickers
		// gets 5 thumbnails and a count of 12. The default flag is true only when the pack id is
		// in the stored default_sticker_packs_ids set, and an absent preference reads as an empty
		// set, so it is false.
		Object stickerPack = new StickerPack(string2, packName, (List<String>)collection, list.size(), stickerPackStatus, stickerPacksListPresenter.defaultPacksRepository.prefs.getStringSet("default_sticker_packs_ids", new LinkedHashSet<String>()).contains(pack2.packId));
		// The item goes to the presenter's updatePackState together with its status before it is
		// emitted.
		stickerPacksListPresenter.updatePackState((StickerPack)stickerPack, stickerPackStatus);
		return stickerPack;


	}

	@Override
	public void accept(Object object) {
		// Kind is fixed at construction, so one instance always gives the same reaction to every
		// error.
		switch (this.kind) {
			case 1: {
				StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
				Throwable throwable = (Throwable) object;
				Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");
				((StickerPacksView)stickerPacksListPresenter.getViewState()).showLoadingFailed();
				// The view is told about the failure first and the error is logged after it.
				AppLog.DebugLogger debugLogger = AppLog.logger;
				Intrinsics.checkNotNullExpressionValue(throwable,"it");
				debugLogger.exception(throwable);

				return;
			}
			case 0: {
				StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
				Throwable th2 = (Throwable) object;
				Objects.requireNonNull(stickerPacksListPresenter);
				AppLog.logger.exception(th2);
				// The reload fetches the sticker packs again, converts them with toPackItems, does
				// the work on the io scheduler and delivers results on the main scheduler.
				Single with = stickerPacksListPresenter.toPackItems(stickerPacksListPresenter.stickerRepository.getPacks(ContentType.STICKER)).subscribeOn(stickerPacksListPresenter.schedulers.io()).observeOn(stickerPacksListPresenter.schedulers.main());
				// Kind 3 falls into the default branch of both classes: a successful reload shows
				// the packs with an inline failure, or a full-screen failure if the list is empty,
				// and an error on the reload shows a full-screen failure.
				PackListConsumer packListConsumer = new PackListConsumer(stickerPacksListPresenter, 3);

				PackItemMapper packItemMapper = new PackItemMapper(stickerPacksListPresenter, 3);
				ConsumerSingleObserver observer = new ConsumerSingleObserver<List<StickerPack>>(packListConsumer,packItemMapper);
				with.subscribe(observer);
				// Adding the observer to the presenter's disposables lets the reload be cancelled
				// along with the presenter's other subscriptions.
				stickerPacksListPresenter.disposables.add(observer);
				return;
			}

			default: {
				StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
				Throwable throwable = (Throwable) object;
				Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");
				((StickerPacksView)stickerPacksListPresenter.getViewState()).showLoadingFailedFullScreen();
				AppLog.DebugLogger debugLogger = AppLog.logger;
				Intrinsics.checkNotNullExpressionValue(throwable,"it");
				debugLogger.exception(throwable);

				return;
			}
		}


	}
}
