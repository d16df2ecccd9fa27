/*
 * Handles the presenter's pack lists and the per-pack sticker lookup. apply turns one pack into an
 * Observable that emits the pack paired with its sticker list. accept stores and shows a list
 * according to kind: 0 treats it as the available packs and carries over an install in progress, 1
 * treats it as the installed packs and shows an empty message when there are none, and any other
 * kind shows whatever came back after a failed load, marked as failed.
 */
package stickers.packs;

import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPackStatus;

import app.vibes.VibesRepository.ContentType;
import app.vibes.VibesRepository.Pack2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import moxy.MvpPresenter;

public final class PackListConsumer implements Consumer, Function {
	public final int kind;
	public final StickerPacksListPresenter presenter;

	public PackListConsumer(StickerPacksListPresenter stickerPacksListPresenter, int n2) {
		this.kind = n2;
		this.presenter = stickerPacksListPresenter;
	}

	@Override
	public Object apply(Object object) {
		StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
		Pack2 pack2 = (Pack2)object;
		Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");
		Intrinsics.checkNotNullParameter(pack2, "pack");
		// PackStickersPair with kind 0 pairs the fetched stickers with this pack, giving the Pair
		// that PackItemMapper.apply takes apart.
		Single single = stickerPacksListPresenter.stickerRepository.getStickers(ContentType.STICKER, pack2.packId).map(new PackStickersPair(pack2, 0));
		// A Single that offers a fused Observable is used directly; any other is wrapped, so the
		// caller always gets an Observable.
		return single instanceof FuseToObservable ? ((FuseToObservable)single).fuseToObservable() : new SingleToObservable<Object>(single);
	}

	@Override
	public void accept(Object object) {
		switch (this.kind) {
			case 0: {
				StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
				List<StickerPack> list = (List<StickerPack>)object;
				Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");

				// The list is stored before any other step, so availablePacks is replaced even
				// when nothing was being installed.
				stickerPacksListPresenter.availablePacks = list;

				StickerPack installingPack = stickerPacksListPresenter.installingPack;
				// Matching stops at the first pack whose id equals the installing pack's id,
				// whatever that pack's state turns out to be.
				if (installingPack != null && list != null) {

					// carry the install progress over to the first reloaded pack with the same id
					for(StickerPack stickerPack : list)
					{
						if(Intrinsics.areEqual(stickerPack.packId,installingPack.packId))
						{
							// The reloaded item carries only the INSTALLING status and the
							// progress position forward; an installing pack in any other state
							// leaves the new item as it is.
							if(installingPack.state == StickerPackStatus.INSTALLING)
							{
								stickerPacksListPresenter.updatePackState(stickerPack,StickerPackStatus.INSTALLING);
								stickerPack.setPosition(installingPack.position);
							}
							break;
						}

					}
				}
				// A null list gets past the guard above but fails this check, so showPacks is
				// never called with null.
				Intrinsics.checkNotNullExpressionValue(list, "it");
				stickerPacksListPresenter.showPacks(list);
				return;

			}

			case 1: {
				StickerPacksListPresenter stickerPacksListPresenter = this.presenter;
				List<StickerPack> list = (List<StickerPack>)object;
				Objects.requireNonNull(stickerPacksListPresenter);
				// toMutableList keeps a separate, editable copy, so later changes to
				// installedPacks do not touch the emitted list.
				stickerPacksListPresenter.installedPacks = CollectionsKt.toMutableList(list);
				StickerPacksView stickerPacksView = (StickerPacksView)stickerPacksListPresenter.getViewState();
				// An empty result shows the no-installed-packs message in place of the list, and
				// showPacks is skipped.
				if (list.isEmpty()) {
					stickerPacksView.showNoInstalledPacks();
					return;
				}
				stickerPacksListPresenter.showPacks(list);
				return;
			}

			default: {
				MvpPresenter mvpPresenter = this.presenter;
				List list = (List)object;
				Intrinsics.checkNotNullParameter(mvpPresenter,"this$0");
				Intrinsics.checkNotNullExpressionValue(list,"it");

				// XOR with true negates isEmpty: three cached packs are shown with the failure
				// banner below them, while zero packs gives the full-screen failure instead.
				if (list.isEmpty() ^ true) {
					StickerPacksView stickerPacksView2 = (StickerPacksView) ((StickerPacksListPresenter)mvpPresenter).getViewState();
					stickerPacksView2.showPacks(list, true);
					stickerPacksView2.showLoadingFailed();
				} else {
					((StickerPacksView)((StickerPacksListPresenter)mvpPresenter).getViewState()).showLoadingFailedFullScreen();
				}
				return;
			}

		}

	}

}
