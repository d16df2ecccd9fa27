// Stand-in for com.bumptech.glide.Registry under the renamed name that app/glide uses; wraps the real
// registry that Glide hands to its modules.
package imaging;

import com.bumptech.glide.Registry;

public final class ComponentRegistry {
    public final Registry real;

    public ComponentRegistry(Registry real) {
        this.real = real;
    }
}
