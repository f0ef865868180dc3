/*
 * Turns a WelneRel into an EditoCategory, mapping each of its cards to a view model in order.
 */
package qb

import app.model.WelneRel
import com.torleria.viewmodel.welnerel.WelneRelCardViewModel
import edito.EditoCategory

object WelneRelCardMapper {
    fun map(category: WelneRel) = EditoCategory(category.identifier, category.title,
        category.cards.map { WelneRelCardViewModel(it.title, it.description, it.imageUrl) })
}
