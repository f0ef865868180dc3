/*
 * Fetches paint filter choices and counts the tintable products that match optional paint
 * criteria, using the PDB service. getSearchHistory maps the filter response into one pair per
 * filter kind. countSearchResults first reads the stored user and builds an authenticated service
 * synchronously. It then chains the stored customer id to a customer lookup, and that customer's
 * store id to the product search.
 */
package com.torleria.data.source.bradazo

import android.content.Context
import android.util.Log
import com.torleria.R
import app.api.SearchApi2
import com.torleria.data.PDBService
import com.torleria.data.model.web.toFilterPairs
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

class BradaZoSourceImpl(val context: Context) : SearchApi2 {
    override fun getSearchHistory(): Single<List<Pair<String, List<String>>>> {
        return PDBService.create()
            .flatMap { api ->
                api.getPaintFilters()
            }
            .map { response ->
                // One (filter, values) pair a filter kind
                toFilterPairs(response)
            }
    }

    override fun countSearchResults(
        destination: String?,
        support: String?,
        aspect: String?,
        resin: String?
    ): Single<Int> {
    // blockingGet blocks the calling thread until the stored user is read, before any Single is
    // returned.
    val loggedUser= UserDatabase.get(context).user.blockingGet()
        // Blank credentials yield an error Single, whose message the presenter shows.
        if(loggedUser.username.isBlank() || loggedUser.password.isBlank()){
            Log.e("error","Error in credentials")
            return Single.error(Exception(context.getString(R.string.session_expired_message)))
        }else{
            val service = PDBService
                .createWithCredentials(loggedUser.username,loggedUser.password).blockingGet()
           // The customerId value selects the customer, whose storeUid then scopes the product
           // search.
           return UserDatabase.get(context).customerId.flatMap {
            service.getCustomer(it)
            }.flatMap {
                val uid = it.data.storeUid
                // Each non-null criterion becomes a quoted filter expression, e.g. aspect matt
                // gives paint_aspect="matt"; a null criterion is passed on as null.
                service.getListOfTintableProduct(storeId = uid,
                    destination = destination?.let { "paint_destination=\"$it\"" },
                    support = support?.let { "paint_support=\"$it\"" },
                    aspect = aspect?.let { "paint_aspect=\"$it\"" },
                    resin = resin?.let { "paint_resin=\"$it\"" }).flatMap {
                    // Emits only the number of hits, not the hits themselves.
                    Single.just(it.search.response.hitsData.count)
                }.doOnError {
                    // This only logs; the error still reaches the subscriber.
                    Log.i("Error", it.toString())
                }
            }
        }


    }
}
