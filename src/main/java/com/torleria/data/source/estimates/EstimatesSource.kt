/*
 * Loads quotations and their product lines for the stored user through the PDB service, as Rx
 * Singles. Each call first reads the user from UserDatabase, then builds a service from that
 * user's login and password, so nothing is cached between calls. Product lines need a second
 * request for variants, and the first image URL found is attached to each product. A failure at
 * any step fails the whole Single.
 */
package com.torleria.data.source.estimates

import android.content.Context
import app.api.ContactApi
import app.model.EstimateItem
import app.model.EstimateProduct
import app.model.StockAvailability
import app.url.UrlNormalizer
import com.torleria.data.PDBService
import com.torleria.data.model.web.EstimateMapper
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

class EstimatesSource(private val context: Context) : ContactApi {

    override fun getAllContacts(): Single<List<EstimateItem>> {
        // Each quotation in the response data is turned into a model by EstimateMapper, keeping
        // the response order.
        return UserDatabase.get(context).getUser()
            .flatMap { user ->
                PDBService.Factory.createWithCredentials(user.login, user.password)
            }
            .flatMap { it.getQuotations() }
            .map { response ->
                response.data.map { EstimateMapper.toEstimateModel(it) }
            }
    }

    override fun getContactsByName(estimateId: String): Single<List<EstimateProduct>> {
        return UserDatabase.get(context).getUser()
            .flatMap { user ->
                PDBService.Factory.createWithCredentials(user.login, user.password)
            }
            .flatMap { service ->
                service.getQuotationProducts(estimateId)
            }
            .flatMap { response ->
                val products = response.data.map { d ->
                    EstimateProduct(
                        id = d.id,
                        label = d.label,
                        quantity = d.quantity,
                        unitPrice = d.unitPrice,
                        // Unknown eligibility values fall back to NOT_AVAILABLE
                        productEligibility = when (d.productEligibility) {
                            StockAvailability.AVAILABLE.name -> StockAvailability.AVAILABLE
                            StockAvailability.NO_STOCK.name -> StockAvailability.NO_STOCK
                            StockAvailability.STORE_ORDER.name -> StockAvailability.STORE_ORDER
                            else -> StockAvailability.NOT_AVAILABLE
                        },
                        saleUnit = d.unit.saleUnit
                    )
                }

                // Ids are compared as strings against each variant's idProduct, so both sides go
                // through toString().
                val productIds = products.map { it.id.toString() }
                ProductSourceAPI(context).getVariants(productIds).map { imagesMap ->
                    products.map { p ->
                        val opt = imagesMap.firstOrNull { it.idProduct == p.id.toString() }
                        if (opt != null && opt.imageUrlList.isNotEmpty()) {
                            p.imageUrl = UrlNormalizer.normalize(opt.imageUrlList[0])
                        } else {
                            p.imageUrl = ""
                        }
                        // The same product objects are changed in place and returned, so the
                        // emitted list keeps the order of response.data.
                        p
                    }
                }
            }
    }
}
