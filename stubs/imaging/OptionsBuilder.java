// Stand-in for com.bumptech.glide.GlideBuilder under the renamed name that app/glide uses; wraps the
// real (final) builder that Glide hands to its modules.
package imaging;

import com.bumptech.glide.GlideBuilder;

public final class OptionsBuilder {
    public final GlideBuilder real;

    public OptionsBuilder(GlideBuilder real) {
        this.real = real;
    }
}
