/*
 * Holds one process-wide OkHttp cache and a singleton interceptor; callers go through getInstance,
 * from or get with a Context, so the cache exists before it is used.
 */
package network

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File

/**
 * The REST clients' shared HTTP disk cache, one per app, and the network interceptor that the
 * clients add. The cache is handed to the clients that keep answers, and emptied when the user's
 * data changes.
 */
class ApiServiceProvider : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    /**
     * Does nothing until a getInstance or getCache call has built the cache.
     */
    fun evictAll() {
        cache?.evictAll()
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes.
         */
        private const val CACHE_SIZE = 10L * 1024 * 1024
        var cache: Cache? = null
            private set
        private val instance = ApiServiceProvider()

        @JvmStatic
        fun getInstance(context: Context): ApiServiceProvider {
            getCache(context)
            return instance
        }

        @JvmStatic
        fun from(context: Context): ApiServiceProvider = getInstance(context)

        @JvmStatic
        fun get(context: Context): ApiServiceProvider = getInstance(context)

        /**
         * Synchronized, so concurrent first calls build only one Cache over the http directory;
         * the application context keeps an Activity from being held.
         */
        @JvmStatic
        @Synchronized
        fun getCache(context: Context): Cache =
            cache ?: Cache(File(context.applicationContext.cacheDir, "http"), CACHE_SIZE).also { cache = it }
    }
}
