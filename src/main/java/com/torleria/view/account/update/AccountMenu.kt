/*
 * Fixed entries of the account menu. Each entry carries an id, a French label, an icon drawable
 * and an optional category name. A non-empty category name makes the adapter show a section header
 * above that entry.
 */
package com.torleria.view.account.update

import androidx.annotation.DrawableRes
import com.torleria.R

/**
 * catName defaults to empty, which means no header. Only MY_ORDERS and NEED_HELP set one, so they
 * open the two sections.
 */
enum class AccountMenu(private val id: String, private val nameOfMenu: String, @DrawableRes private val icon: Int, private val catName: String = "") {
    MY_ORDERS("orders", "Mes Commandes", R.drawable.ic_orders, "Commandes et chantiers"),
    MY_DISTANT_PAYMENTS("distant_payments", "Mes paiements à distance", R.drawable.ic_paiements),
    MY_INVOICES("invoices", "Mes factures", R.drawable.ic_invoices),
    MY_WORKSITES("worksites", "Mes chantiers", R.drawable.ic_worksites),
    MY_ESTIMATES("estimates", "Mes devis", R.drawable.ic_estimates),
    MY_LISTS("lists", "Mes listes", R.drawable.ic_lists),
    MY_ADDRESS("address", "Mes adresses", R.drawable.ic_adresses),
    MY_PAYMENTS_METHOD("payement_method", "Mes moyens de paiements", R.drawable.ic_paiement_wallet),
    NEED_HELP("need_help", "Besoin d'aide", R.drawable.ic_help, "Assistance et questions"),
    ABOUT("about", "À propos", R.drawable.ic_about_34_dp);

    fun getCatName(): String {
        return catName
    }

    fun getId(): String {
        return id
    }

    fun getNameOfMenu(): String {
        return nameOfMenu
    }

    fun getIcon(): Int {
        return icon
    }
}
