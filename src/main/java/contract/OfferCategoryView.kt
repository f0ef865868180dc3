/*
 * Three parts of an offer category page, each filled separately.
 */
package contract

import com.torleria.view.BaseView
import offer.mapper.OfferCategoryViewModel

/** An offer category page, fed by OfferCategoryPresenter. */
interface OfferCategoryView : BaseView {
    fun showOfferCategory(offerCategory: OfferCategoryViewModel)
    fun showBodyImage(bodyImage: String)
    /**
     * The title may be null.
     */
    fun showTitle(title: String?)
}
