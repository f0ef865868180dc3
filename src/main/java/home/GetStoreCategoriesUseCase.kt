/*
 * Exposes the home slider's news as one Single list, emitted once or failing.
 */
package home

import app.model.StoreNews
import io.reactivex.Single

/**
 * The home slider's news for the current customer, or the guests' slider.
 */
interface GetStoreCategoriesUseCase {
    val storeNews: Single<List<StoreNews>>
}
