/*
 * An Rx consumer of theme lists for the themes screen, with two behaviours picked by constructor
 * argument order. Mode 0 shows the received list and then asks the presenter to observe themes.
 * Mode 1 merges downloadable themes into the shown list, or shows placeholders while offline.
 */
package themes.button;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import lists.ListUtils;

import java.util.List;

public final class ThemeListConsumer implements Consumer {
    public final ThemesScreen view;

    /**
     * Passing the view first selects mode 0.
     */
    public ThemeListConsumer(ThemesScreen view, ThemesButtonPresenter presenter) {
        this.value = 0;
        this.view = view;
        this.presenter = presenter;
    }

    public final ThemesButtonPresenter presenter;
    // 0: show the themes list, otherwise: show the downloadable themes
    public final int value;

    @Override
    public final void accept(Object value) {
        switch(this.value){
            case 0:
                ThemesScreen view = (ThemesScreen) this.view;
                ThemesButtonPresenter presenter = (ThemesButtonPresenter) this.presenter;

                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                view.showItems((List) value);
                // The received list is shown before observeThemes is called on the presenter.
                presenter.observeThemes();
                return;
            default:
                ThemesButtonPresenter presenter2 = (ThemesButtonPresenter) this.presenter;
                ThemesScreen view2 = (ThemesScreen) this.view;
                List it = (List) value;

                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                // When offline with a non-empty list, placeholders replace the real items, one per
                // entry; for example 3 downloadable themes offline show 3 placeholders.
                if (!presenter2.networkObserver.isConnected()) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (!it.isEmpty()) {
                        presenter2.model.setPlaceholderCount(it.size());
                        view2.showItems(presenter2.model.getListItems());
                        return;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // This is reached when online, or when offline with an empty list. A non-empty
                // list shows all themes followed by the converted downloadable items.
                if (!it.isEmpty()) {
                    view2.showItems(ListUtils.concat(presenter2.model.getAllThemes(), presenter2.toItems(it)));
                    return;
                } else if (presenter2.model.hasPlaceholders()) {
                    presenter2.model.setPlaceholderCount(0);
                    view2.showItems(presenter2.model.getAllThemes());
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Passing the presenter first selects mode 1.
     */
    public ThemeListConsumer(ThemesButtonPresenter presenter, ThemesScreen view) {
        this.value = 1;
        this.presenter = presenter;
        this.view = view;
    }
}
