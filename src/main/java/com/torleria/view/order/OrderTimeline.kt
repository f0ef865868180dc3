/*
 * Turns an order's delivery or pickup mode and its status into the ordered list of breadcrumb
 * steps the order screen shows. getSteps and getPickupSteps pick one private builder per mode, and
 * each builder matches on the status's ordinal to produce a fixed sequence of steps. The steps are
 * numbered from 1, each is marked PASSED, CURRENT, FUTURE, CANCELLED or UNKNOWN, and only the last
 * step gets true as its fourth argument. No state is kept between calls, and every call returns a
 * new list.
 */
package com.torleria.view.order

import com.torleria.R
import com.torleria.view.order.StatusBreadCrumb.State.*

/**
 * Builds the breadcrumb steps shown for an order. The branches match on the ordinal of [OrderStatus].
 */
class OrderTimeline {

    // Covers DELIVERY_POOL_URBANTZ orders. It returns five steps for the active ordinals, a single
    // step for ordinals 0, 1, 2 and 21, and an empty list for any other ordinal. The else branch
    // adds nothing, so callers must handle an empty result.
    private fun buildDeliveryUrbantzSteps(state: OrderStatus, deliverySlot: String?): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()
        // The match is on the position of the constant inside OrderStatus, not on the constant
        // itself. Inserting or reordering constants in that enum silently moves every order to a
        // different branch, here and in all the other builders.
        when (state.ordinal) {
            // Ordinal 13 is in this group but not in the matching group of
            // buildDeliveryNoPoolSteps. For a no-pool delivery, that same status therefore gives
            // no steps.
            5, 6, 7, 13, 17 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                // Only the CURRENT step passes the three trailing arguments: a status text, a
                // color resource and a drawable resource. PASSED and FUTURE steps use the
                // constructor defaults.
                steps.add(StatusBreadCrumb("Confirmation du créneau de livraison",
                        2, CURRENT, false, "Payée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Préparation", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Livraison", 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // Trailing spaces in "Confirmation du créneau de livraison " and "Préparation " make
            // these labels differ from the same labels in the paid branch. Any code comparing
            // labels as strings will see them as different.
            3, 4 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Confirmation du créneau de livraison ", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Préparation ", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Livraison", 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE,true))
            }
            // In this builder, ordinals 12 and 14 share the branch with 8, so preparation is still
            // CURRENT. buildDeliveryNoUrbantzSteps splits them off and marks preparation PASSED
            // instead.
            8, 12, 14 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("En cours de préparation", 3, CURRENT, false,
                        "Livraison confirmée", android.R.color.black, R.drawable.ic_loading_black))
                // The fourth step is labelled with the delivery slot text passed to getSteps.
                // Kotlin's toString on a null String? returns the text "null", so a missing slot
                // shows up as that word rather than failing.
                steps.add(StatusBreadCrumb(deliverySlot.toString(), 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // Final state for this mode: steps 1 to 4 are PASSED and step 5, the last one, is
            // CURRENT, shown with the billed color and a green check.
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Préparée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Commande livrée", 4, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 5, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            // Ordinals 10 and 11 are matched only in this Urbantz builder. Every other builder
            // returns an empty list for them.
            10 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Préparée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("En cours de livraison", 4, CURRENT, false, "En cours de livraison", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // Unlike ordinal 9, delivery here is CURRENT with the green check while billing is
            // still FUTURE. The second label also drops the word "confirmé" used in the other
            // branches.
            11 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Préparée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Commande livrée", 4, CURRENT, false, "Livrée", R.color.orderBilled, R.drawable.ic_check_green))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // Ordinals 0, 1 and 2 each give a single step marked last. Here, and in every builder
            // except buildPickupRadSteps, 0 and 2 get the same text and 1 gets a depot-specific
            // text.
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled,  R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            // Ordinal 21 gives one UNKNOWN step, and it reuses the cancelled color and red cross.
            // Every builder handles this ordinal the same way.
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else -> {
            }
        }

        // The result is an ArrayList but is exposed as a read-only List. A fresh list is built on
        // each call, so callers do not share it.
        return steps
    }

    // Covers DELIVERY_POOL_NO_URBANTZ. It matches the Urbantz builder except for the handling of
    // ordinals 12 and 14, and it has no branches for 10 and 11, which fall to the empty else
    // branch.
    private fun buildDeliveryNoUrbantzSteps(state: OrderStatus, deliverySlot: String?): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()
        when (state.ordinal) {
            5, 6, 7, 13, 17 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Confirmation du créneau de livraison", 2, CURRENT, false, "Payée",
                        android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Préparation", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Livraison", 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5,FUTURE, true))
            }
            3, 4 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Confirmation du créneau de livraison ", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Préparation ", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Livraison", 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // With ordinal 8 alone, preparation is CURRENT and the slot step is FUTURE. For
            // example, with a slot text S the result is: paid PASSED, slot confirmed PASSED,
            // preparation CURRENT, S FUTURE, billing FUTURE.
            8 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("En cours de préparation", 3, CURRENT, false, "Livraison confirmée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb(deliverySlot.toString(), 4, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 5, FUTURE, true))
            }
            // Ordinals 12 and 14 move one step further than 8. Preparation becomes PASSED and the
            // slot-labelled step becomes CURRENT.
            12, 14 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Préparée", 3, PASSED, false))
                // The CURRENT step takes the slot text as its label but keeps "Livraison
                // confirmée" as its status text. A null slot again displays as "null".
                steps.add(StatusBreadCrumb(deliverySlot.toString(), 4, CURRENT, false, "Livraison confirmée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Facturation", 5,FUTURE, true))
            }
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Créneau de livraison confirmé", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Préparée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Commande livrée", 4, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 5, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else -> {
                //Nothing todo
            }
        }

        return steps
    }

    // Covers DELIVERY_NO_POOL, which has four steps and no preparation step. This mode takes no
    // deliverySlot, so no step label depends on caller text.
    private fun buildDeliveryNoPoolSteps(state: OrderStatus): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()
        when (state.ordinal) {
            // Ordinal 13 is not in this group, so it reaches the empty else branch.
            5, 6, 7, 17 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Livraison enregistrée", 2, CURRENT, false, "Livraison enregistrée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Livraison", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            3, 4 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Confirmation livraison ", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Livraison", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            // Ordinal 14 shares this branch with 8, so both show delivery as the CURRENT step.
            8, 14 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Livraison confirmée", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Livraison", 3, CURRENT, false, "Livraison", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Livraison confirmée", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Commande livrée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 4, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else -> {
                //Nothing todo
            }
        }

        return steps
    }

    // Covers PICKUP_RAD and has at most two steps. Ordinals 3, 4, 5 to 8 and 14 match nothing here
    // and give an empty list.
    private fun buildPickupRadSteps(state: OrderStatus): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()
        when (state.ordinal) {
            // The second and last step is CURRENT but passes no status text, color or drawable. It
            // relies on the constructor defaults, unlike the CURRENT steps in the other builders.
            9 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Paiement reçu", 2, CURRENT, true))
            }
            // Ordinals 15 and 18 are handled only here and in buildPickupPayAtStoreSteps (15).
            // They show payment as pending, with the orange loading drawable.
            15, 18 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Etat du paiement", 2, FUTURE, true))
            }
            // Ordinal 19 is matched only by this builder. It gives a CANCELLED step without the
            // cancelled color or red cross that ordinals 0 to 2 carry.
            19 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true))
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else -> {
                //Nothing todo
            }
        }

        return steps
    }

    // Covers PICKUP_PAD and is reachable only through getPickupSteps, because getSteps has no
    // PICKUP_PAD branch.
    private fun buildPickupPadSteps(state: OrderStatus): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()

        // This when has no else branch. As a statement it compiles anyway, and unmatched ordinals
        // leave the list empty, just as in the other builders.
        when (state.ordinal) {
            5, 6, 7, 17 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("En cours de prépartion", 2, CURRENT, false, "Payée", android.R.color.black, R.drawable.ic_loading_black))
                // A FUTURE step is given a status text here without a color or drawable. The text
                // "Payée" is passed positionally as the fifth constructor argument.
                steps.add(StatusBreadCrumb("Disponible", 3, FUTURE, false, "Payée"))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            3, 4 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Préparation", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Disponible", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            // For ordinal 8, "Commande retirée" is PASSED at step 2 while preparation is CURRENT
            // at step 3. The step order here differs from ordinal 9, where the ready step comes
            // before the withdrawn step.
            8 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false, "Payée"))
                steps.add(StatusBreadCrumb("Commande retirée", 2, PASSED, false, "Payée"))
                steps.add(StatusBreadCrumb("En cours de prépartion", 3, CURRENT, false, "Payée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true, "Payée"))
            }
            14 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false, "Payée"))
                steps.add(StatusBreadCrumb("Commande retirée", 2, PASSED, false, "Payée"))
                steps.add(StatusBreadCrumb("Commande disponible en retrait", 3, CURRENT, false, "Disponible", R.color.orderBilled, R.drawable.ic_check_green))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true, "Payée"))
            }
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Commande prête", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Commande retirée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 4, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled,  R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
        }

        // As in the other builders, the positions run from 1 to the list size with no gaps.
        // Consumers may rely on this when laying out the breadcrumb.
        return steps
    }

    // Covers PICKUP_PAY_AT_STORE with three steps: pay at depot, pick up, bill. It is reachable
    // only through getSteps.
    private fun buildPickupPayAtStoreSteps(state: OrderStatus): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()
        when (state.ordinal) {
            // Six ordinals, including 15, 16 and 17, all map to the same "to pay at depot" state.
            // Ordinal 16 appears in no other builder.
            3, 4, 7, 15, 16, 17 -> {
                steps.add(StatusBreadCrumb("A payer en dépôt", 1, CURRENT, false, "Validée, à régler en dépôt", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Retrait commande", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 3, FUTURE, true))
            }
            // The CURRENT step here gets no status text or icon, while the FUTURE billing step
            // carries the billed color and green check.
            14 -> {
                steps.add(StatusBreadCrumb("A payer en dépôt", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Commande disponible", 2, CURRENT, false))
                steps.add(StatusBreadCrumb("Facturation", 3, FUTURE, true, "Facturation", R.color.orderBilled, R.drawable.ic_check_green))
            }
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Commande retirée", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 3, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else -> {
                //Nothing todo
            }
        }

        return steps
    }

    // Covers PICKUP_PAY_ONLINE. Both getSteps and getPickupSteps route to it, so the two entry
    // points give the same result for this mode.
    private fun buildPickupPayOnlineSteps(state: OrderStatus): List<StatusBreadCrumb> {
        val steps = arrayListOf<StatusBreadCrumb>()

        when (state.ordinal) {
            // Ordinal 8 is grouped with the paid states here, so it shows preparation as CURRENT.
            // buildPickupPadSteps gives 8 a branch of its own.
            5, 6,
            7, 17, 8-> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("En cours de préparation", 2, CURRENT, false, "Payée", android.R.color.black, R.drawable.ic_loading_black))
                steps.add(StatusBreadCrumb("Disponible", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            3, 4 -> {
                steps.add(StatusBreadCrumb("En attente de paiement", 1, CURRENT, false, "En attente de paiement", R.color.colorPrimary, R.drawable.ic_loading_orange))
                steps.add(StatusBreadCrumb("Préparation", 2, FUTURE, false))
                steps.add(StatusBreadCrumb("Disponible", 3, FUTURE, false))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            // Ordinal 14 means ready for pickup: preparation is PASSED, and the availability step
            // is CURRENT with the billed color and green check.
            14 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Commande prête", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Commande disponible en retrait", 3, CURRENT, false, "Disponible", R.color.orderBilled, R.drawable.ic_check_green))
                steps.add(StatusBreadCrumb("Facturation", 4, FUTURE, true))
            }
            9 -> {
                steps.add(StatusBreadCrumb("Commande payée", 1, PASSED, false))
                steps.add(StatusBreadCrumb("Commande prête", 2, PASSED, false))
                steps.add(StatusBreadCrumb("Commande retirée", 3, PASSED, false))
                steps.add(StatusBreadCrumb("Facturée", 4, CURRENT, true, "Facturée", R.color.orderBilled, R.drawable.ic_check_green))
            }
            0 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled, R.drawable.ic_cross_red))
            1 -> steps.add(StatusBreadCrumb("Annulée par le dépôt", 1, CANCELLED, true, "Annulée par le dépôt", R.color.orderCanceled, R.drawable.ic_cross_red))
            2 -> steps.add(StatusBreadCrumb("Commande annulée", 1, CANCELLED, true, "Commande annulée", R.color.orderCanceled,  R.drawable.ic_cross_red))
            21 -> steps.add(StatusBreadCrumb("Inconnu", 1, UNKNOWN, true, "Status inconnu", R.color.orderCanceled, R.drawable.ic_cross_red))
            else-> {
                //Nothing todo
            }
        }

        return steps
    }

    // This is the main entry point; deliverySlot is forwarded only to the two pooled delivery
    // builders. PICKUP_PAD and any mode not listed fall to else and get an empty list. For
    // example, getSteps(DELIVERY_NO_POOL, status with ordinal 9) returns four steps, the last one
    // CURRENT.
    fun getSteps(typeOfOrder: DeliveryMode, status: OrderStatus, deliverySlot: String? = null): List<StatusBreadCrumb> {
        return when (typeOfOrder) {
            DeliveryMode.DELIVERY_POOL_URBANTZ -> buildDeliveryUrbantzSteps(status, deliverySlot)
            DeliveryMode.DELIVERY_POOL_NO_URBANTZ -> buildDeliveryNoUrbantzSteps(status, deliverySlot)
            DeliveryMode.DELIVERY_NO_POOL -> buildDeliveryNoPoolSteps(status)
            DeliveryMode.PICKUP_PAY_AT_STORE -> buildPickupPayAtStoreSteps(status)
            DeliveryMode.PICKUP_RAD -> buildPickupRadSteps(status)
            DeliveryMode.PICKUP_PAY_ONLINE -> buildPickupPayOnlineSteps(status)
            else -> emptyList()
        }
    }

    // A second entry point that maps only PICKUP_PAY_ONLINE and PICKUP_PAD. Every other mode,
    // including PICKUP_PAY_AT_STORE and PICKUP_RAD, returns an empty list here even though
    // getSteps handles those modes.
    fun getPickupSteps(typeOfOrder: DeliveryMode, status: OrderStatus): List<StatusBreadCrumb> {
        return when (typeOfOrder) {
            DeliveryMode.PICKUP_PAY_ONLINE -> buildPickupPayOnlineSteps(status)
            DeliveryMode.PICKUP_PAD -> buildPickupPadSteps(status)
            else -> emptyList()
        }
    }
}
