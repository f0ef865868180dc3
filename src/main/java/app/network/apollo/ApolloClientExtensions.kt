/*
 * Adds builder helpers that plug an OkHttp client or call factory into Apollo's HTTP and WebSocket
 * engines, plus a converter from Apollo header lists to OkHttp Headers. Each builder helper
 * returns the same builder so calls can be chained.
 */
package app.network.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Replaces only the HTTP engine; the WebSocket engine is left as configured.
 */
public fun ApolloClient.Builder.applyCallFactory(callFactory: Call.Factory):
        ApolloClient.Builder {
    httpEngine(DefaultHttpEngine(callFactory))
    return this
}

/**
 * Same wrapping for a standalone HTTP transport builder.
 */
public fun HttpNetworkTransport.Builder.applyHttpCallFactory(okHttpCallFactory: Call.Factory): HttpNetworkTransport.Builder {
    httpEngine(DefaultHttpEngine(okHttpCallFactory))
    return this
}

/**
 * Uses [okHttpClient] for both the HTTP engine and the WebSocket engine.
 */
public fun ApolloClient.Builder.applyOkHttpClient(okHttpClient:
        OkHttpClient): ApolloClient.Builder {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
    return this
}

public fun HttpNetworkTransport.Builder.applyHttpOkHttpClient(okHttpClient: OkHttpClient): HttpNetworkTransport.Builder {
    httpEngine(DefaultHttpEngine(okHttpClient))
    return this
}

public fun WebSocketNetworkTransport.Builder.applyWebSocketOkHttpClient(okHttpClient: OkHttpClient): WebSocketNetworkTransport.Builder {
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
    return this
}

/**
 * Uses add rather than set, so repeated names stay as separate entries in list order; an empty
 * list gives empty Headers.
 */
public fun List<HttpHeader>.toOkHttpHeaders(): Headers {
    val okHttpHeaders = Headers.Builder()
    for (httpHeader in this) {
        okHttpHeaders.add(name = httpHeader.name, value = httpHeader.value)
    }
    return okHttpHeaders.build()
}
