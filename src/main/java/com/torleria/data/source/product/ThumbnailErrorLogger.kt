package com.torleria.data.source.product

import android.util.Log
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ThumbnailErrorLogger : Function1<Throwable, SingleSource<HashMap<String, List<String>>>?> {
    override fun invoke(error: Throwable): SingleSource<HashMap<String, List<String>>>? {
        // Logs under the getImageThumbnail tag, then returns an empty map as a fallback source.
        Log.e("getImageThumbnail", error.localizedMessage ?: error.toString())
        return Single.just(HashMap<String, List<String>>())
    }
}
