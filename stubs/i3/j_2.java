// Stand-in for com.bumptech.glide.load.resource.bitmap.CircleCrop under the shortened name the code
// uses.
package i3;

public class j_2 extends com.bumptech.glide.load.resource.bitmap.CircleCrop {
    public j_2() {
        super();
    }
}
