/*
 * Consumes the results of a presenter's recent-history check and updates the presenter's section
 * list. ReloadAction subscribes it with kind 1 for values, while kind 0 routes a Throwable to
 * handleError. The presenter's sections field is both read and rewritten here, and its active
 * holder, if any, receives the new list.
 */
package app.keyboard.vibes;

import collections.ListUtils;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import themeitems.EmptyItem;
import themeitems.SelectableItem;

public final class RecentConsumer implements Consumer {
    public final int kind;
    public final BaseSearchPresenter owner;

    public RecentConsumer(BaseSearchPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 forwards a load error; any other kind puts the recent item first when there is recent history.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.handleError((Throwable) obj);
                return;
            default:
                {
                    BaseSearchPresenter owner = this.owner;
                    Boolean it = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    List<SelectableItem> list = owner.sections;
                    List<SelectableItem> result = null;
                    // The update is skipped when the list already starts with an EmptyItem, so
                    // repeated true results do not stack extra leading items; a null list passes
                    // this guard. Example: sections [A, B] with hasRecent true becomes [EmptyItem,
                    // A, B], and a second true leaves it unchanged.
                    if (!(list != null && (SelectableItem) ListUtils.first(list) instanceof EmptyItem)) {
                        Intrinsics.checkNotNullExpressionValue(it, "hasRecent");
                        // A false result leaves both the sections and the holder untouched.
                        if (it.booleanValue()) {
                            List<SelectableItem> sections = owner.sections;
                            if (sections != null) {
                                // The new list is EmptyItem at index 0 followed by the existing
                                // sections in order.
                                List mutableList = ListUtils.mutableCopy(sections);
                                mutableList.add(0, new EmptyItem());
                                result = ListUtils.immutableCopy(mutableList);
                                SearchStateController holder = owner.getActiveHolder();
                                if (holder != null) {
                                    holder.setSections(result);
                                }
                            }
                            // When sections was null, result stays null, so the field is written
                            // back as null and no holder is told anything.
                            owner.sections = result;
                        }
                    }
                    return;
                }
        }
    }
}
