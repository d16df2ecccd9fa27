// Stand-in for retrofit2.converter.moshi.MoshiConverterFactory under the renamed name the SDK sync code uses
// (its constructor is private): built like it from (moshi, lenient, failOnUnknown, serializeNulls) and
// handing on to a real MoshiConverterFactory with those options.
package converter;

import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
    private final retrofit2.converter.moshi.MoshiConverterFactory real;

    public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        retrofit2.converter.moshi.MoshiConverterFactory factory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
        if (lenient) {
            factory = factory.asLenient();
        }
        if (failOnUnknown) {
            factory = factory.failOnUnknown();
        }
        if (serializeNulls) {
            factory = factory.withNullSerialization();
        }
        this.real = factory;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return real.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
