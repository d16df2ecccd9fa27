/*
 * Moxy view state for the sticker packs screen. Each view method wraps its call in a command,
 * records it with beforeApply, forwards it to every attached view, then calls afterApply. The
 * command strategy decides what is replayed to a view that attaches later: showPackDetails runs
 * once, removePack keeps every call, and the other commands keep only their latest call.
 */
package stickers.packs;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PacksViewState extends MvpViewState<StickerPacksView> implements StickerPacksView {

	@Override
	public void showPackDetails(PackView pack) {
		ShowPackDetailsCommand command = new ShowPackDetailsCommand(pack);
		// The command is recorded before the attached-view check, so a call made while no view is
		// attached can still be replayed when one attaches.
		viewCommands.beforeApply(command);

		// With no view attached the method returns early and afterApply is not called.
		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showPackDetails(pack);
		}

		// afterApply runs only after every attached view has handled the call.
		viewCommands.afterApply(command);
	}

	public class ShowPackDetailsCommand extends ViewCommand {
		public final PackView pack;

		public ShowPackDetailsCommand(PackView pack) {
			// OneExecutionStateStrategy delivers the details once, so a recreated view does not
			// open the same pack again.
			super("showPackDetails", OneExecutionStateStrategy.class);
			this.pack = pack;
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showPackDetails(pack);
		}
	}

	@Override
	public void showPacks(List<PackView> packs,boolean isSearchNull) {
		ShowPacksCommand command = new ShowPacksCommand(packs,isSearchNull);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showPacks(packs,isSearchNull);
		}

		viewCommands.afterApply(command);
	}

	public class ShowPacksCommand extends ViewCommand {
		public final List<PackView> packs;
		/**
		 * Holds the isSearchNull argument and is passed back unchanged when the command is
		 * replayed.
		 */
		public final boolean flag;

		public ShowPacksCommand(List<PackView> packs,boolean flag) {
			// AddToEndSingleStrategy replaces an earlier showPacks with the latest one, so a
			// returning view sees only the newest list.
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
	public void showError() {
		ShowErrorCommand command = new ShowErrorCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showError();
		}

		viewCommands.afterApply(command);
	}

	public class ShowErrorCommand extends ViewCommand {
		public ShowErrorCommand() {
			super("showError", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showError();
		}
	}

	@Override
	public void showEmptyMessage() {
		ShowEmptyMessageCommand command = new ShowEmptyMessageCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showEmptyMessage();
		}

		viewCommands.afterApply(command);
	}

	public class ShowEmptyMessageCommand extends ViewCommand {
		public ShowEmptyMessageCommand() {
			super("showEmptyMessage", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showEmptyMessage();
		}
	}

	@Override
	public void showUnavailableMessage() {
		ShowUnavailableMessageCommand command = new ShowUnavailableMessageCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showUnavailableMessage();
		}

		viewCommands.afterApply(command);
	}

	public class ShowUnavailableMessageCommand extends ViewCommand {
		public ShowUnavailableMessageCommand() {
			super("showUnavailableMessage", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showUnavailableMessage();
		}
	}

	@Override
	public void removePack(PackView pack) {
		RemovePackCommand command = new RemovePackCommand(pack);
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.removePack(pack);
		}

		viewCommands.afterApply(command);
	}

	public class RemovePackCommand extends ViewCommand {
		public final PackView pack;

		public RemovePackCommand(PackView pack) {
			// AddToEndStrategy keeps every removal: removing two packs leaves two commands, and
			// both are replayed.
			super("removePack", AddToEndStrategy.class);
			this.pack = pack;
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).removePack(pack);
		}
	}

	@Override
	public void showLoading() {
		// Under the same strategy a later showLoading replaces an earlier one, so replay shows the
		// loading state only once.
		ShowLoadingCommand command = new ShowLoadingCommand();
		viewCommands.beforeApply(command);

		if (hasNotView())
			return;

		for (StickerPacksView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(command);
	}

	public class ShowLoadingCommand extends ViewCommand {
		public ShowLoadingCommand() {
			super("showLoading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((StickerPacksView) view).showLoading();
		}
	}
}
