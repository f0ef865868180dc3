/*
 * Produces the Edito for the user's store: the store id from UserDataSourceImpl feeds
 * StoreCategoriesFetcher, which creates a PDB service, requests the editorial with the id as a
 * string and maps its data with toEdito.
 */
package com.torleria.data.source.editocategories

import android.content.Context
import app.api.ProfileApi
import app.model.Edito
import com.torleria.data.PDBService
import com.torleria.data.model.web.toEdito
import com.torleria.data.source.user.UserDataSourceImpl
import io.reactivex.Single

class UserCategoriesSource (val context: Context) : ProfileApi {

    override fun getProfile(): Single<Edito> {
        // The Int emitted by getStoreId becomes the storeId for the editorial request.
        return UserDataSourceImpl(context).getStoreId().flatMap(StoreCategoriesFetcher)
    }
    /**
     * A stateless object, so one instance serves every call.
     */
    private object StoreCategoriesFetcher : (Int) -> Single<Edito>{
        override fun invoke(storeId: Int): Single<Edito> {
            return PDBService.create().flatMap {
                it.getEditorial(storeId.toString()).map { res ->
                    toEdito(res.data)
                }
            }
        }
    }
}
