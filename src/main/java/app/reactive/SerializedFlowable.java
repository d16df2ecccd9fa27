package app.reactive;

import eg.f_2;
import eg.g_2;

/**
 * Base type that is both an [f_2] and a [g_2].
 */
public abstract class SerializedFlowable<T> extends f_2<T>
	implements xj.b_2<T>, g_2<T> {
}
