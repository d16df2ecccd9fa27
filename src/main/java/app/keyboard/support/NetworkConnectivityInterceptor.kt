/*
 * An OkHttp interceptor that fails each request with NoNetworkException before sending it whenever
 * ConnectivityState reports no connection. Otherwise it passes the request on unchanged.
 */
package app.keyboard.support

import app.connectivity.ConnectivityState
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor : Interceptor
{
    val networkObserver : ConnectivityState

    constructor ( networkObserver : ConnectivityState )
    {
        this.networkObserver = networkObserver
    }

    @Throws ( IOException::class )
    override fun intercept ( chain : Interceptor.Chain ) : Response
    {
        if ( !networkObserver.isConnected () )
        {
            throw NoNetworkException ()
        }

        return chain.proceed ( chain.request () )
    }
}
