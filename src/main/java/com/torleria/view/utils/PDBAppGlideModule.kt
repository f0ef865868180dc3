/*
 * Sets up the app's Glide with verbose logging and routes every GlideUrl-to-stream load through a
 * wrapping loader. The multi-factory builds the loader that does the actual fetch, and this class
 * wraps it. The wrapper attaches a "pdb-token" header from the build config plus the url's own
 * headers to each request.
 */
package com.torleria.view.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.torleria.BuildConfig
import java.io.InputStream

@GlideModule
class PDBAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.VERBOSE)
    }

    /**
     * Registry.replace drops any factories already registered for GlideUrl to InputStream, so this
     * factory serves those loads.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            HeaderedGlideUrlLoaderFactory()
        )
    }

    class HeaderedGlideUrlLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream?> {

        /**
         * The loader built here for the same model and data types does the fetching; the wrapper
         * only supplies the url and headers.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream?> {
            val concreteLoader: ModelLoader<GlideUrl, InputStream?> =
                multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return HeaderedGlideUrlLoader(concreteLoader)
        }

        /**
         * Holds nothing to release.
         */
        override fun teardown() {}
    }

    private class HeaderedGlideUrlLoader(
        concreteLoader: ModelLoader<GlideUrl, InputStream?>,
    ) : BaseGlideUrlLoader<GlideUrl>(
        concreteLoader
    ) {

        val headers: LazyHeaders.Builder = LazyHeaders.Builder()
            .addHeader("pdb-token", BuildConfig.PDB_TOKEN)

        override fun getUrl(
            model: GlideUrl?,
            width: Int,
            height: Int,
            options: Options?
        ): String {
            // Throws if Glide passes a null model.
            return model!!.toStringUrl()
        }

        /**
         * Accepts every GlideUrl, so all such requests take this path.
         */
        override fun handles(model: GlideUrl): Boolean {
            return true
        }

        // Sends the token header along with the headers of the requested url.
        override fun getHeaders(
            model: GlideUrl?,
            width: Int,
            height: Int,
            options: Options?
        ): Headers? {
            val extras: Map<String, String>? = model?.getHeaders()
            // A fresh builder per call keeps headers from piling up across requests.
            val headers: LazyHeaders.Builder = LazyHeaders.Builder()
                .addHeader("pdb-token", BuildConfig.PDB_TOKEN)
            if (extras != null) {
                for (entry in extras.entries) {
                    // addHeader appends values, so a url header with the key "pdb-token" adds a
                    // value instead of replacing the token.
                    headers.addHeader(entry.key, entry.value)
                }
            }
            return headers.build()
        }
    }
}
