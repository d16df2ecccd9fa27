/*
 * Moxy view state for the sticker pack screen. Each view method wraps its call in a ViewCommand
 * and registers it with viewCommands before applying it. If views are attached, the call is
 * forwarded to each of them and the command's strategy is told it was applied. If none are
 * attached, the method returns after registering, so queued commands can be replayed to views that
 * attach later. Each command's strategy decides what stays queued for replay.
 */
package app.stickers;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class StickerPackViewState extends MvpViewState<StickerPackView> implements StickerPackView {

    /**
     * Recorded under the setUnInstalledButtonState command.
     */
    @Override
    public void showDownloadButton(int stickersCount) {
        SetUnInstalledButtonStateCommand command = new SetUnInstalledButtonStateCommand(stickersCount);
        // Registering comes first, so a call made while no view is attached is still kept for
        // later replay.
        viewCommands.beforeApply(command);

        // Without attached views, afterApply is skipped and the command stays in the queue.
        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showDownloadButton(stickersCount);
        }

        // Called only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDownloadProgress(int progress) {
        SetProgressButtonStateCommand command = new SetProgressButtonStateCommand(progress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showDownloadProgress(progress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Recorded with AddToEndStrategy, so repeated calls pile up and are all replayed in order.
        ShowStickersPlaceholderCommand command = new ShowStickersPlaceholderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setContentVisible(boolean needShow) {
        // Recorded under the setButtonVisible command, though it drives content visibility.
        SetButtonVisibleCommand command = new SetButtonVisibleCommand(needShow);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.setContentVisible(needShow);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void goBack() {
        // SingleStateStrategy clears the queued commands before adding this one, so a view
        // attaching later receives only the close request.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.goBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonEnabled(boolean actionable) {
        // Recorded with AddToEndSingleStrategy, so only the latest enabled flag is replayed.
        UpdateButtonEnabledCommand command = new UpdateButtonEnabledCommand(actionable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.setButtonEnabled(actionable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInstalledButton() {
        SetInstalledButtonStateCommand command = new SetInstalledButtonStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showInstalledButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDisabledButton(int stickersCount) {
        // The sticker count is captured in the command, so a later replay shows the count from the
        // most recent call.
        SetDisabledButtonStateCommand command = new SetDisabledButtonStateCommand(stickersCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showDisabledButton(stickersCount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPack(StickerPack pack) {
        // Only the last pack shown is kept for replay, because an earlier ShowCommand of the same
        // class is replaced.
        ShowCommand command = new ShowCommand(pack);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showPack(pack);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorButton() {
        // Recorded under the setRetryButtonState command.
        SetRetryButtonStateCommand command = new SetRetryButtonStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StickerPackView view : views) {
            view.showErrorButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag strings given to super name each command; the strategy class controls how it sits in
     * the replay queue.
     */
    public class CloseScreenCommand extends ViewCommand {
        public CloseScreenCommand() {
            super("closeScreen", SingleStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).goBack();
        }
    }

    /**
     * The only command here using AddToEndStrategy, which keeps every instance instead of
     * replacing earlier ones.
     */
    public class ShowStickersPlaceholderCommand extends ViewCommand {
        public ShowStickersPlaceholderCommand() {
            super("showStickersPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showLoading();
        }
    }

    /**
     * AddToEndSingleStrategy removes any queued command of the same class and appends the new one
     * at the end.
     */
    public class UpdateButtonEnabledCommand extends ViewCommand {
        public final boolean enabled;

        public UpdateButtonEnabledCommand(boolean enabled) {
            super("updateButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).setButtonEnabled(enabled);
        }
    }

    public class ShowCommand extends ViewCommand {
        public final StickerPack model;

        public ShowCommand(StickerPack model) {
            super("show", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showPack(model);
        }
    }

    /**
     * size is the sticker count passed to showDisabledButton on replay.
     */
    public class SetDisabledButtonStateCommand extends ViewCommand {
        public final int size;

        public SetDisabledButtonStateCommand(int size) {
            super("setDisabledButtonState", AddToEndSingleStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showDisabledButton(size);
        }
    }

    public class SetRetryButtonStateCommand extends ViewCommand {
        public SetRetryButtonStateCommand() {
            super("setRetryButtonState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showErrorButton();
        }
    }

    /**
     * Replays as showDownloadButton with the stored sticker count.
     */
    public class SetUnInstalledButtonStateCommand extends ViewCommand {
        public final int size;

        public SetUnInstalledButtonStateCommand(int size) {
            super("setUnInstalledButtonState", AddToEndSingleStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showDownloadButton(size);
        }
    }

    public class SetInstalledButtonStateCommand extends ViewCommand {
        public SetInstalledButtonStateCommand() {
            super("setInstalledButtonState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showInstalledButton();
        }
    }

    /**
     * Replays as setContentVisible with the stored flag.
     */
    public class SetButtonVisibleCommand extends ViewCommand {
        public final boolean isVisible;

        public SetButtonVisibleCommand(boolean isVisible) {
            super("setButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).setContentVisible(isVisible);
        }
    }

    /**
     * state holds the progress value passed to showDownloadProgress; only the latest one is kept
     * for replay.
     */
    public class SetProgressButtonStateCommand extends ViewCommand {
        public final int state;

        public SetProgressButtonStateCommand(int state) {
            super("setProgressButtonState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(MvpView view) {
            ((StickerPackView) view).showDownloadProgress(state);
        }
    }
}
