package listener

import app.model.AutoComplete
import com.torleria.view.BaseView

/** The list of suggested categories, families and brands, fed by CategorySuggestionPresenter. */
interface AutoCompleteListener : BaseView {
    fun showSuggestions(autoComplete: List<AutoComplete>)
}
