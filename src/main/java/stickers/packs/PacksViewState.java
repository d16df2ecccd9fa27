package stickers.packs;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: each call records a command in viewCommands before reaching attached views, so
 * a view that attaches later is replayed the commands its strategy kept.
 */
public class PacksViewState extends MvpViewState<StickerPacksView> implements StickerPacksView {

	@Override
	public void openPack(StickerPack pack) {
		OpenPackCommand command = new OpenPackCommand(pack);
		// Recorded before the hasNotView check, so the command is kept even when no view is
		// attached and replays on attach.
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.openPack(pack);
		}

		// afterApply runs only once views have received the call; with no view attached it is
		// skipped and the command stays queued.
		viewCommands.afterApply(command);
	}

	/**
	 * OneExecutionStateStrategy: delivered once, then dropped, so reattaching does not reopen the
	 * pack.
	 */
	public class OpenPackCommand extends ViewCommand {
		public final StickerPack pack;

		public OpenPackCommand(StickerPack pack) {
			super("openPack", OneExecutionStateStrategy.class);
			this.pack = pack;
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).openPack(pack);
		}
	}

	@Override
	public void showPacks(List<StickerPack> packs,boolean isSearchNull) {
		ShowPacksCommand command = new ShowPacksCommand(packs,isSearchNull);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showPacks(packs,isSearchNull);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * AddToEndSingleStrategy keeps one showPacks command, so only the latest list is replayed.
	 */
	public class ShowPacksCommand extends ViewCommand {
		public final List<StickerPack> packs;
		/**
		 * Holds the isSearchNull argument passed to showPacks.
		 */
		public final boolean flag;

		public ShowPacksCommand(List<StickerPack> packs,boolean flag) {
			super("showPacks", AddToEndSingleStrategy.class);
			this.packs = packs;
			this.flag = flag;
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showPacks(packs,flag);
		}
	}

	@Override
	public void showLoadingFailedFullScreen() {
		ShowLoadingFailedFullScreenCommand command = new ShowLoadingFailedFullScreenCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showLoadingFailedFullScreen();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Single-command strategy: a later call of this name replaces the queued one instead of
	 * stacking.
	 */
	public class ShowLoadingFailedFullScreenCommand extends ViewCommand {
		public ShowLoadingFailedFullScreenCommand() {
			super("showLoadingFailedFullScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showLoadingFailedFullScreen();
		}
	}

	@Override
	public void showNoContentAvailable() {
		ShowNoContentAvailableCommand command = new ShowNoContentAvailableCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showNoContentAvailable();
		}

		viewCommands.afterApply(command);
	}

	public class ShowNoContentAvailableCommand extends ViewCommand {
		public ShowNoContentAvailableCommand() {
			super("showNoContentAvailable", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showNoContentAvailable();
		}
	}

	@Override
	public void showNoInstalledPacks() {
		ShowNoInstalledPacksCommand command = new ShowNoInstalledPacksCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showNoInstalledPacks();
		}

		viewCommands.afterApply(command);
	}

	public class ShowNoInstalledPacksCommand extends ViewCommand {
		public ShowNoInstalledPacksCommand() {
			super("showNoInstalledPacks", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showNoInstalledPacks();
		}
	}

	@Override
	public void removePack(StickerPack pack) {
		RemovePackCommand command = new RemovePackCommand(pack);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.removePack(pack);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * AddToEndStrategy keeps every removal, so a reattached view replays each pack removal in
	 * order.
	 */
	public class RemovePackCommand extends ViewCommand {
		public final StickerPack pack;

		public RemovePackCommand(StickerPack pack) {
			super("removePack", AddToEndStrategy.class);
			this.pack = pack;
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).removePack(pack);
		}
	}

	@Override
	public void showLoadingFailed() {
		ShowLoadingFailedCommand command = new ShowLoadingFailedCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showLoadingFailed();
		}

		viewCommands.afterApply(command);
	}

	public class ShowLoadingFailedCommand extends ViewCommand {
		public ShowLoadingFailedCommand() {
			super("showLoadingFailed", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showLoadingFailed();
		}
	}
}
