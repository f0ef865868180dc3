/*
 * The heading cell of a comparator column. It is inflated into itself and given the shared
 * comparator width, so it lines up with the AttributeView cells below it. After creation, only its
 * visibility changes.
 */
package app.comparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ComparatorAttributeTitleBinding
import com.torleria.R

/**
 * Comparator cell heading the attribute rows of one product column, as wide as the other columns.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ComparatorAttributeTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Uses the same width resource as AttributeView, and its height fills the parent so every
        // cell in a row matches.
        layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.widthComparatorItem), LayoutParams.MATCH_PARENT)
    }

    /** INVISIBLE keeps the title's space, so the columns stay aligned. */
    fun setTitleVisibility(visible: Boolean) {
        binding.comparatorAttributeTitle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
