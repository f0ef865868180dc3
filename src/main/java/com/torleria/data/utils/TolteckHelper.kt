/*
 * Turns an estimate, a product list or an order into a Tolteck import and hands it back through an
 * RxJava Single. Each public method leaves the work to a private builder. The builder converts
 * every product with its matching converter, sets a French title, records the result in the shared
 * tolteck field and emits it. The field keeps only the most recent build, whichever of the three
 * kinds it was.
 */
package com.torleria.data.utils

import app.model.EstimateProduct
import app.model.ListProduct
import app.model.OrderDetail
import app.product.fromEstimateProduct
import app.product.fromListProduct
import app.product.fromProductOrder
import com.torleria.domain.model.Tolteck
import io.reactivex.Single
import io.reactivex.SingleEmitter

object TolteckHelper {

    /**
     * Tolteck construit et éventuellement conservé en mémoire.
     */
    private var tolteck: Tolteck? = null

    /**
     * Crée un Tolteck à partir des produits d’un devis.
     *
     * @param estimateTitle numéro ou identifiant du devis
     * @param estimateProduct liste des produits du devis
     */

    fun createEstimate(estimateTitle: String, estimateProduct: List<EstimateProduct>): Single<Tolteck> {

        // The builder runs on each subscription, not here; if a converter throws, Single.create
        // delivers that exception as the error.
        return Single.create<Tolteck> { emitter ->

            buildEstimate(estimateTitle, estimateProduct, emitter)

        }
    }

    fun setTolteck(listTitle: String, listProduct: List<ListProduct>): Single<Tolteck> {

        return Single.create<Tolteck> { emitter ->

            buildListTolteck(listTitle, listProduct, emitter)

        }
    }

    fun setTolteck(orderDetail: OrderDetail): Single<Tolteck> {

        return Single.create<Tolteck> { emitter ->

            buildOrder(orderDetail, emitter)

        }
    }



    private fun buildEstimate(
        estimateTitle: String,
        estimateProduct: List<EstimateProduct>,
        emitter: SingleEmitter<Tolteck>
    ) {
        // For example, "123" gives the title "Devis n°123".
        val title = "Devis n°$estimateTitle"

        // Items keep the input order; an empty list yields a Tolteck without items.
        val items = estimateProduct.map { product ->

            fromEstimateProduct(product)

        }

        val newTolteck = Tolteck(
            source = "tolteck-import-v1",
            title = title,
            items = items
        )

        // Set before onSuccess, so the field already holds this import when subscribers get it.
        tolteck = newTolteck

        emitter.onSuccess(newTolteck)
    }


    private fun buildListTolteck(
        listTitle: String,
        listProduct: List<ListProduct>,
        emitter: SingleEmitter<Tolteck>
    ) {
        // For example, "Chantier" gives "Liste Chantier".
        val title = "Liste $listTitle"

        val items = listProduct.map { product ->

            fromListProduct(product)

        }

        val newTolteck = Tolteck(
            source = "tolteck-import-v1",
            title = title,
            items = items
        )

        tolteck = newTolteck

        emitter.onSuccess(newTolteck)
    }


    private fun buildOrder(
        orderDetail: OrderDetail,
        emitter: SingleEmitter<Tolteck>
    ) {
        // The title comes from the order's id, so no title parameter is needed.
        val title = "Commande n°${orderDetail.id}"

        val items = orderDetail.products.map { product ->

            fromProductOrder(product)

        }

        val newTolteck = Tolteck(
            source = "tolteck-import-v1",
            title = title,
            items = items
        )

        tolteck = newTolteck

        emitter.onSuccess(newTolteck)
    }


}
