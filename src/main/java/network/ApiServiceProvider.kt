package network

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File

/**
 * The REST clients' shared HTTP cache and the network interceptor that lets answers be stored in
 * it: a GET answer that names no cache policy is kept for [MAX_AGE_SECONDS].
 */
class ApiServiceProvider : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method != "GET" || response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "max-age=$MAX_AGE_SECONDS").build()
    }

    private var cache: Cache? = null

    fun getCache(context: Context): Cache = cache ?: Cache(File(context.cacheDir, "http"), CACHE_SIZE).also { cache = it }

    fun evictAll() {
        cache?.evictAll()
    }

    companion object {
        private const val MAX_AGE_SECONDS = 60
        private const val CACHE_SIZE = 10L * 1024 * 1024
        private var instance: ApiServiceProvider? = null

        @JvmStatic
        fun getInstance(context: Context): ApiServiceProvider = instance ?: ApiServiceProvider().also { instance = it }

        fun getCache(context: Context): Cache = getInstance(context).getCache(context.applicationContext)
    }
}
