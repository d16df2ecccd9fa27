/*
 * Supplies the number of entries in TopicRegistry's topics collection, read fresh on each invoke,
 * so the count follows any later change to that collection.
 */
package app.ml.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import topics.TopicRegistry;

public final class BanditCountProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final BanditCountProvider INSTANCE = new BanditCountProvider();

    @Override
    public Integer invoke() {
        TopicRegistry registry = TopicRegistry.INSTANCE;
        return TopicRegistry.topics.size();
    }

    public BanditCountProvider() {
        super(0);
    }
}
