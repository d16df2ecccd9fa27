// Stand-in for com.bumptech.glide.request.RequestOptions (the default request settings a module applies
// through the builder) under the renamed name that app/glide uses; wraps the real options.
package imaging;

import com.bumptech.glide.request.RequestOptions;

public final class OptionsSettings {
    public final RequestOptions real;

    public OptionsSettings(RequestOptions real) {
        this.real = real;
    }
}
