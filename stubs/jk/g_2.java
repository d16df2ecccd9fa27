// Stand-in for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory under the shortened name the code
// uses (adapter-rxjava3 is not on the class path). b() is create(): service methods that return the
// eg.r_2 Single stand-in run the Retrofit call when subscribed, like the real adapter's synchronous
// mode; non-2xx responses fail with retrofit2.HttpException.
package jk;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class g_2 extends CallAdapter.Factory {
    private g_2() {
    }

    // create
    public static g_2 b() {
        return new g_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != eg.r_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Single return type must be parameterized as Single<Foo>");
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new SingleAdapter<>(responseType);
    }

    private static final class SingleAdapter<R> implements CallAdapter<R, eg.r_2<R>> {
        private final Type responseType;

        SingleAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public eg.r_2<R> adapt(Call<R> call) {
            return new eg.r_2<R>() {
                @Override
                protected void subscribeActual(SingleObserver<? super R> observer) {
                    Single.fromCallable(() -> {
                        Response<R> response = call.clone().execute();
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    }).subscribe(observer);
                }
            };
        }
    }
}
