/*
 * One cell of the comparator table, inflated into itself with its width fixed from a dimension
 * resource, so the cells of every product line up as columns. bind fills the name and value, and
 * toggles the label and the separator below.
 */
package app.comparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ComparatorAttributeItemBinding
import com.torleria.R

/**
 * Comparator cell of one attribute for one product: the attribute's name over the product's value,
 * as wide as the other columns.
 */
class AttributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout to it directly.
     */
    private val binding = ComparatorAttributeItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.widthComparatorItem), LayoutParams.MATCH_PARENT)
    }

    /** The label keeps its space when hidden; the last row of the table has no separator under it. */
    fun bind(name: String, value: String, displayLabel: Boolean, isLast: Boolean) {
        binding.attributeLabel.text = name
        binding.attributeLabel.visibility = if (displayLabel) View.VISIBLE else View.INVISIBLE
        binding.attributeValue.text = value
        // Unlike the label, the separator uses GONE, so the last cell also gives up the
        // separator's space.
        binding.separator.root.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
