// Stand-in for com.bumptech.glide.request.transition.Transition under the shortened name the code
// uses; it is the real interface (transition keeps its name).
package t3;

import com.bumptech.glide.request.transition.Transition;

public interface b_2<R> extends Transition<R> {
}
