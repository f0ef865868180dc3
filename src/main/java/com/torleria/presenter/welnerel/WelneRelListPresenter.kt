/*
 * Shows a given list of category cards, calling setEnabled(true) before the view receives them and
 * setEnabled(false) after.
 */
package com.torleria.presenter.welnerel

import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.welnerel.WelneRelCardViewModel
import welnerel.WelneRelView

class WelneRelListPresenter : BasePresenter<WelneRelView>() {

    fun showCards(cards: List<WelneRelCardViewModel>) {
        view?.setEnabled(true)
        view?.showCategories(cards)
        view?.setEnabled(false)
    }
}
