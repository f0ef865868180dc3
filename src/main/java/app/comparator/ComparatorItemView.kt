package app.comparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewComparatorStockBinding
import com.torleria.R
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.setStartDrawable
import app.product2.ProductDetailStockViewModelLight

/**
 * Product comparator view item used to display stock collection and delivery
 *
 * @param context the context
 * @param attrs The attribute set used to create the view
 */
class ComparatorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * the Binding to manipulate this view more easily
     */
    private var binding: ViewComparatorStockBinding? = ViewComparatorStockBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The item has a fixed width from the comparator dimension and fills its parent's height.
     */
    init {
        // Set the width according of the comparator dimens
        val width = resources.getDimensionPixelSize(R.dimen.widthComparatorItem)
        layoutParams = LayoutParams(
            width,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * This method is used to set up views with data/values from the view model
     * @param stock The ProductDetailStockViewModelLight to get the values
     * @param displayTitle whether the stock and delivery titles are shown
     */
    fun updateStock(stock: ProductDetailStockViewModelLight, displayTitle: Boolean) {
        // If the binding is null, the whole update is skipped and the views keep their previous
        // values.
        binding?.apply {
            // Update stock collection value
            comparatorStockValue.text = context.getString(
                R.string.comparatorStockValue,
                stock.stockCollection,
                stock.stockCollectionUnityLabel
            )

            // Update delivery value
            deliveryValue.text = context.getString(
                R.string.comparatorStockValue,
                stock.stockDelivery,
                stock.stockDeliveryUnityLabel
            )

            // Only a strictly positive count gets the available icon. Zero or a negative count
            // shows the unavailable one.
            comparatorStockValue.setStartDrawable(
                if (stock.stockCollection > 0) {
                    this@ComparatorItemView.getDrawableFromView(R.drawable.ic_stock_available_green_24dpx24dp)
                } else {
                    this@ComparatorItemView.getDrawableFromView(R.drawable.ic_stock_unavailable_red_24dpx24dp)
                }
            )

            // Delivery gets its own icon, so an item can show stock available but delivery
            // unavailable.
            deliveryValue.setStartDrawable(
                if (stock.stockDelivery > 0) {
                    this@ComparatorItemView.getDrawableFromView(R.drawable.ic_stock_available_green_24dpx24dp)
                } else {
                    this@ComparatorItemView.getDrawableFromView(R.drawable.ic_stock_unavailable_red_24dpx24dp)
                }
            )

            // Titles are usually shown on only one item, so the labels are not repeated across the
            // comparator.
            if (displayTitle) {
                stockTitle.visibility = View.VISIBLE
                deliveryTitle.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the titles' space, so items with and without titles stay
                // aligned.
                stockTitle.visibility = View.INVISIBLE
                deliveryTitle.visibility = View.INVISIBLE
            }
        }
    }
}
