/*
 * Wraps an image map unchanged in a Single so it fits wherever a SingleSource is required.
 */
package com.torleria.data.source.product

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ImageMapIdentity : Function1<HashMap<String, List<String>>, SingleSource<HashMap<String, List<String>>>> {
    override fun invoke(mapImages: HashMap<String, List<String>>) = Single.just(mapImages)
}
