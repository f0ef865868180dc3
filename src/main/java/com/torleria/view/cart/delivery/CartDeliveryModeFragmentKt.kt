/*
 * Builds a list of selectable delivery-mode entries. DisplayDeliveryModeCard walks a list of
 * DeliveryTransportWithFirstRange and, for each element, emits nested layout nodes holding a radio
 * control, the uppercased transport name, an optional description and warning (drawn by
 * DescriptionMessageText and WarningMessageText), the first range text and the price with a euro
 * sign. Whether a transport is Availability.AVAILABLE drives its text colors, its background and
 * whether clicks on it do anything. One remembered holder, shared by every row, keeps the chosen
 * list position; a click on an available row writes that position and then reports the transport's
 * mode and id to the caller's callback. Every function takes a composer and a changed bitmask, and
 * ends by handing restartComposer.s() a lambda that calls the same function again.
 */
@file:JvmName("CartDeliveryModeFragmentKt")

package com.torleria.view.cart.delivery

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.material.u3_2
import androidx.compose.material.u5_2
import androidx.compose.material.x3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.k3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o5_2
import androidx.compose.runtime.r4_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.y3_2
import androidx.compose.ui.graphics.x1_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.text.font.k0_2
import androidx.compose.ui.text.font.o0_2
import androidx.compose.ui.unit.h_2

import com.torleria.view.os.formatTransportPrice

import java.util.Locale

import app.model.Availability
import app.model.DeliveryTransportWithFirstRange

import t1.c_2
import t1.g_2

/**
 * Shows one message string with 8 units of top spacing, colored by availability.
 * DisplayDeliveryModeCard calls it with either the transport's own description or, for mode 2
 * only, the description_message_delivery_PL string resource.
 */
@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun DescriptionMessageText(
    isDeliveryTransportAvailable: Boolean,
    descriptionMessageToDisplay: String,
    composer: androidx.compose.runtime.t_2?,
    changed: Int
) {
    val restartComposer = composer!!.o(1897794574)
    var dirty = changed
    // Bits 1–3 of changed (mask 0xe) carry the flag's state. The flag is checked here only when
    // the caller left those bits at zero, and the check contributes 4 or 2.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.b(isDeliveryTransportAvailable)) 4 else 2) or changed
    }
    // Bits 4–6 (mask 0x70) do the same for the message string, contributing 32 or 16.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.o0(descriptionMessageToDisplay)) 32 else 16)
    }
    // Worked example with changed = 0: results 2 and 16 give dirty = 18, and 18 and 0x5b = 18, so
    // the text is skipped only if p() is also true. A result of 4 instead gives dirty = 20, and 20
    // and 0x5b = 16, so the else branch always runs.
    if ((dirty and 0x5b) == 18 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        // The w_2.r0 and w_2.q0 calls run only when w_2.b0() is true and bracket the body with
        // this function's qualified name. Both calls sit inside the same else branch, so they stay
        // paired.
        if (w_2.b0()) {
            w_2.r0(
                1897794574, dirty, -1,
                "com.torleria.view.cart.delivery.DescriptionMessageText (CartDeliveryModeFragment.kt:361)"
            )
        }
        // The color is x1_2.b.g() for an unavailable transport and x1_2.b.u() otherwise. The flag
        // word moves the message bits down to bits 1–3: dirty = 20 gives (20 shr 3) and 0xe = 2,
        // and 2 or 0x30 = 50.
        u5_2.c(
            descriptionMessageToDisplay,
            i1_2.o(androidx.compose.ui.q_2.M, 0.0f, h_2.o(8f), 0.0f, 0.0f, 13, null),
            if (!isDeliveryTransportAvailable) x1_2.b.g() else x1_2.b.u(),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, ((dirty shr 3) and 0xe) or 0x30, 0, 131064
        )
        if (w_2.b0()) {
            w_2.q0()
        }
    }
    // When s() returns non-null, it receives a lambda that calls this function again with the same
    // two values, the new composer, and changed with bit 0 set before k3_2.b. The lambda ignores
    // its Int argument.
    restartComposer.s()?.a { nextComposer: androidx.compose.runtime.t_2?, _: Int ->
        DescriptionMessageText(
            isDeliveryTransportAvailable,
            descriptionMessageToDisplay,
            nextComposer,
            k3_2.b(changed or 1)
        )
    }
}

/**
 * Emits one entry per element of data inside an outer node, and all entries share one remembered
 * selection. With an empty list, only the outer node is emitted.
 */
@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@c_2
fun DisplayDeliveryModeCard(
    @g_2(provider = DeliveryOptionsProvider::class) data: List<DeliveryTransportWithFirstRange>,
    modeSelected: ((Int, Int?) -> Unit)?,
    composer: androidx.compose.runtime.t_2?,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer!!.o(-101663760)
    // A defaults value containing bit value 2 marks modeSelected as not supplied and swaps in a
    // callback that does nothing. If null is passed without that bit, the !! in the click handlers
    // throws on the first click of an available row.
    val onModeSelected: ((Int, Int?) -> Unit)? =
        if ((defaults and 2) != 0) ({ _, _ -> }) else modeSelected
    if (w_2.b0()) {
        w_2.r0(
            -101663760, changed, -1,
            "com.torleria.view.cart.delivery.DisplayDeliveryModeCard (CartDeliveryModeFragment.kt:193)"
        )
    }

    // Remembered index of the selected delivery mode
    restartComposer.M(-492369756)
    // N() is compared against the sentinel t_2.a.a(). Only on a match is a new holder built with
    // r4_2.l and stored with C; later passes get the same holder back, so the selection persists.
    var remembered = restartComposer.N()
    if (remembered === androidx.compose.runtime.t_2.a.a()) {
        remembered = r4_2.l(null, null, 2, null)
        restartComposer.C(remembered)
    }
    restartComposer.n0()
    // The holder stores a list position, not a transport id. Null is checked before every
    // comparison and means that no row is chosen.
    @Suppress("UNCHECKED_CAST")
    val isSelected = remembered as j2_2<Int?>

    val wrapModifier = b2_2.F(androidx.compose.ui.q_2.M, null, false, 3, null)
    val spacing = 8f
    // The outer node gets 8 units of spacing, passed in the third padding slot.
    val columnModifier = i1_2.o(wrapModifier, 0.0f, 0.0f, h_2.o(spacing), 0.0f, 11, null)
    restartComposer.M(-483455358)
    val columnPolicy = androidx.compose.foundation.layout.s_2.b(
        androidx.compose.foundation.layout.h_2.a.r(),
        androidx.compose.ui.c_2.a.u(), restartComposer, 0
    )
    // Every node in this file is opened with the same sequence, which is repeated below. First the
    // key hash and the local map are read. If r() is not an e_2, p_2.n() is called. Then T() runs,
    // followed by p0 with the node factory when l() is true or A() otherwise. Finally the policy
    // and the locals are written through the updater.
    restartComposer.M(-1323940314)
    val columnKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
    val columnLocalMap = restartComposer.z()
    val nodeCompanion = androidx.compose.ui.node.g_2.S
    val columnFactory = nodeCompanion.a()
    val columnContent = a0_2.g(columnModifier)
    if (restartComposer.r() !is androidx.compose.runtime.e_2) {
        androidx.compose.runtime.p_2.n()
    }
    restartComposer.T()
    if (restartComposer.l()) {
        restartComposer.p0(columnFactory)
    } else {
        restartComposer.A()
    }
    val columnUpdater = o5_2.b(restartComposer)
    o5_2.j(columnUpdater, columnPolicy, nodeCompanion.f())
    o5_2.j(columnUpdater, columnLocalMap, nodeCompanion.h())
    val columnSetHash = nodeCompanion.b()
    // The key hash is written and s0 is called only when l() is true or when the stored N()
    // differs from the current hash. Otherwise that update is skipped.
    if (columnUpdater.l() || columnUpdater.N() != columnKeyHash) {
        columnUpdater.C(columnKeyHash)
        columnUpdater.s0(columnKeyHash, columnSetHash)
    }
    // columnContent.X receives the wrapped composer before any children are emitted. The
    // M(2058660585) that follows is matched by the first n0 of the closing run after the loop.
    columnContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
    restartComposer.M(2058660585)
    val columnScope = androidx.compose.foundation.layout.u_2.a

    // Each element yields four nested nodes: an item column, a selectable row inside it, a text
    // column inside the row, and a price row inside the text column. Availability is computed once
    // per element and reused for colors, clicks and the radio's enabled argument.
    data.forEachIndexed { index, item ->
        val isDeliveryTransportAvailable = item.deliveryTransport.availability == Availability.AVAILABLE
        val companion = androidx.compose.ui.q_2.M
        // 8 units are set in the second and fourth padding slots, above and below each entry.
        val itemModifier = i1_2.o(companion, 0.0f, h_2.o(spacing), 0.0f, h_2.o(spacing), 5, null)
        restartComposer.M(-483455358)
        val arrangement = androidx.compose.foundation.layout.h_2.a
        val verticalArrangement = arrangement.r()
        val alignment = androidx.compose.ui.c_2.a
        val itemPolicy = androidx.compose.foundation.layout.s_2.b(verticalArrangement, alignment.u(), restartComposer, 0)
        restartComposer.M(-1323940314)
        val itemKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val itemLocalMap = restartComposer.z()
        val itemNodeCompanion = androidx.compose.ui.node.g_2.S
        val itemFactory = itemNodeCompanion.a()
        val itemContent = a0_2.g(itemModifier)
        if (restartComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.T()
        if (restartComposer.l()) {
            restartComposer.p0(itemFactory)
        } else {
            restartComposer.A()
        }
        val itemUpdater = o5_2.b(restartComposer)
        o5_2.j(itemUpdater, itemPolicy, itemNodeCompanion.f())
        o5_2.j(itemUpdater, itemLocalMap, itemNodeCompanion.h())
        val itemSetHash = itemNodeCompanion.b()
        if (itemUpdater.l() || itemUpdater.N() != itemKeyHash) {
            itemUpdater.C(itemKeyHash)
            itemUpdater.s0(itemKeyHash, itemSetHash)
        }
        itemContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        val itemColumnScope = androidx.compose.foundation.layout.u_2.a
        val rowAlignment = alignment.q()

        // Unavailable modes get a faded grey background
        val backgroundColor: Long
        // Each branch wraps its color lookup in its own M key with a closing n0, so the groups
        // stay matched whichever branch runs on a given pass.
        if (isDeliveryTransportAvailable) {
            restartComposer.M(-1398713140)
            backgroundColor = androidx.compose.ui.res.b_2.a(com.torleria.R.color.white, restartComposer, 0)
            restartComposer.n0()
        } else {
            restartComposer.M(-1398713021)
            backgroundColor = x1_2.w(
                androidx.compose.ui.res.b_2.a(com.torleria.R.color.greyBasic, restartComposer, 0),
                0.5f, 0.0f, 0.0f, 0.0f, 14, null
            )
            restartComposer.n0()
        }
        val backgroundModifier = androidx.compose.foundation.p_2.d(companion, backgroundColor, null, 2, null)
        val cardPadding = 12f
        // 12 units of padding go in the second and fourth slots, applied on top of the background
        // modifier.
        val paddedModifier = i1_2.o(backgroundModifier, 0.0f, h_2.o(cardPadding), 0.0f, h_2.o(cardPadding), 5, null)
        // The selection is read once per row, before the click lambda is built.
        val selectedIndex = isSelected.value
        // A click on an unavailable row changes nothing. On an available row, the click first
        // stores this row's index and then reports mode and id, so the holder already points at
        // this row when the callback runs.
        val selectOnClick: () -> Unit = {
            if (isDeliveryTransportAvailable) {
                isSelected.value = index
                onModeSelected!!(item.deliveryTransport.mode, item.deliveryTransport.id)
            }
        }
        // The selected flag here also requires availability. For example, with a stored selection
        // of 1 and row 1 unavailable, this flag is false, while the radio below compares the index
        // alone.
        val selectableModifier = androidx.compose.foundation.selection.b_2.d(
            paddedModifier,
            selectedIndex != null && index == selectedIndex && isDeliveryTransportAvailable,
            false,
            androidx.compose.ui.semantics.i_2.h(androidx.compose.ui.semantics.i_2.b.e()),
            selectOnClick, 2, null
        )

        restartComposer.M(693286680)
        val rowPolicy = v1_2.d(arrangement.p(), rowAlignment, restartComposer, 48)
        restartComposer.M(-1323940314)
        val rowKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val rowLocalMap = restartComposer.z()
        val rowFactory = itemNodeCompanion.a()
        val rowContent = a0_2.g(selectableModifier)
        if (restartComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.T()
        if (restartComposer.l()) {
            restartComposer.p0(rowFactory)
        } else {
            restartComposer.A()
        }
        val rowUpdater = o5_2.b(restartComposer)
        o5_2.j(rowUpdater, rowPolicy, itemNodeCompanion.f())
        o5_2.j(rowUpdater, rowLocalMap, itemNodeCompanion.h())
        val rowSetHash = itemNodeCompanion.b()
        if (rowUpdater.l() || rowUpdater.N() != rowKeyHash) {
            rowUpdater.C(rowKeyHash)
            rowUpdater.s0(rowKeyHash, rowSetHash)
        }
        rowContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        val rowScope = androidx.compose.foundation.layout.x1_2.a
        // The holder is read a second time here for the radio, within the same pass.
        val currentIndex = isSelected.value
        val isRadioSelected = currentIndex != null && index == currentIndex
        // Three resource colors are passed in this order: colorPrimary, colorPrimary, greyBasic.
        val radioColors = x3_2.a.a(
            androidx.compose.ui.res.b_2.a(com.torleria.R.color.colorPrimary, restartComposer, 0),
            androidx.compose.ui.res.b_2.a(com.torleria.R.color.colorPrimary, restartComposer, 0),
            androidx.compose.ui.res.b_2.a(com.torleria.R.color.greyBasic, restartComposer, 0),
            restartComposer, (x3_2.b or 0) shl 9, 0
        )
        // This handler behaves the same as selectOnClick. Both write the one shared holder, so a
        // click on either the row or the radio updates the selection shown by both.
        val radioOnClick: () -> Unit = {
            if (isDeliveryTransportAvailable) {
                isSelected.value = index
                onModeSelected!!(item.deliveryTransport.mode, item.deliveryTransport.id)
            }
        }
        // Availability is passed as the fourth argument, next to the click handler, so the radio
        // receives it as well as the guard inside radioOnClick.
        androidx.compose.material.y3_2.a(
            isRadioSelected, radioOnClick, null, isDeliveryTransportAvailable, null, radioColors,
            restartComposer, 0, 20
        )

        restartComposer.M(-483455358)
        val textColumnPolicy = androidx.compose.foundation.layout.s_2.b(arrangement.r(), alignment.u(), restartComposer, 0)
        restartComposer.M(-1323940314)
        val textColumnKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val textColumnLocalMap = restartComposer.z()
        val textColumnFactory = itemNodeCompanion.a()
        val textColumnContent = a0_2.g(companion)
        if (restartComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.T()
        if (restartComposer.l()) {
            restartComposer.p0(textColumnFactory)
        } else {
            restartComposer.A()
        }
        val textColumnUpdater = o5_2.b(restartComposer)
        o5_2.j(textColumnUpdater, textColumnPolicy, itemNodeCompanion.f())
        o5_2.j(textColumnUpdater, textColumnLocalMap, itemNodeCompanion.h())
        val textColumnSetHash = itemNodeCompanion.b()
        if (textColumnUpdater.l() || textColumnUpdater.N() != textColumnKeyHash) {
            textColumnUpdater.C(textColumnKeyHash)
            textColumnUpdater.s0(textColumnKeyHash, textColumnSetHash)
        }
        textColumnContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        // Locale.ROOT keeps the uppercase mapping independent of the device language; for example,
        // "express" becomes "EXPRESS" on every device.
        val name = item.deliveryTransport.name.uppercase(Locale.ROOT)
        val fontWeightCompanion = o0_2.b
        val titleWeight = fontWeightCompanion.c()
        val titleSize = androidx.compose.ui.unit.a0_2.m(18)
        // The title and the price use the same c() weight and the same size 18. Both take their
        // color from availability, like every text in the entry.
        u5_2.c(
            name, null,
            if (!isDeliveryTransportAvailable) x1_2.b.g() else x1_2.b.u(),
            titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, 199680, 0, 131026
        )

        // Mode 2 falls back to the default PL description
        if (item.deliveryTransport.description != null) {
            // The description is read again into a local and null-checked before it is passed to
            // DescriptionMessageText.
            restartComposer.M(1878749212)
            val description = item.deliveryTransport.description
            if (description != null) {
                DescriptionMessageText(isDeliveryTransportAvailable, description, restartComposer, 0)
            }
            restartComposer.n0()
        } else {
            restartComposer.M(1878749602)
            // For any mode other than 2, a null description emits nothing here. For example, mode
            // 1 with no description shows only name, range, warning if any, and price.
            if (item.deliveryTransport.mode == 2) {
                DescriptionMessageText(
                    isDeliveryTransportAvailable,
                    androidx.compose.ui.res.i_2.d(com.torleria.R.string.description_message_delivery_PL, restartComposer, 0),
                    restartComposer, 0
                )
            }
            restartComposer.n0()
        }

        // The first range text is shown as given, 8 units below what precedes it, with a style
        // built by k0_2.c.
        val rangeModifier = i1_2.o(companion, 0.0f, h_2.o(spacing), 0.0f, 0.0f, 13, null)
        val firstRange = item.firstRange
        val fontStyle = k0_2.b.a()
        u5_2.c(
            firstRange, rangeModifier,
            if (!isDeliveryTransportAvailable) x1_2.b.g() else x1_2.b.u(),
            0L, k0_2.c(fontStyle), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, 48, 0, 131048
        )

        // Mode 2 falls back to the default PL warning
        if (item.deliveryTransport.warning != null) {
            restartComposer.M(1878750631)
            val warning = item.deliveryTransport.warning
            if (warning != null) {
                WarningMessageText(isDeliveryTransportAvailable, warning, restartComposer, 0)
            }
            restartComposer.n0()
        } else {
            restartComposer.M(1878750985)
            // As with the description, a null warning falls back to the string resource only for
            // mode 2; other modes show no warning.
            if (item.deliveryTransport.mode == 2) {
                WarningMessageText(
                    isDeliveryTransportAvailable,
                    androidx.compose.ui.res.i_2.d(com.torleria.R.string.warning_message_delivery_PL, restartComposer, 0),
                    restartComposer, 0
                )
            }
            restartComposer.n0()
        }

        // The price row gets 8 units in its third padding slot and holds a single text.
        val priceRowModifier = i1_2.o(b2_2.h(companion, 0.0f, 1, null), 0.0f, 0.0f, h_2.o(spacing), 0.0f, 11, null)
        val priceArrangement = arrangement.h()
        restartComposer.M(693286680)
        val priceRowPolicy = v1_2.d(priceArrangement, alignment.w(), restartComposer, 6)
        restartComposer.M(-1323940314)
        val priceRowKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val priceRowLocalMap = restartComposer.z()
        val priceRowFactory = itemNodeCompanion.a()
        val priceRowContent = a0_2.g(priceRowModifier)
        if (restartComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.T()
        if (restartComposer.l()) {
            restartComposer.p0(priceRowFactory)
        } else {
            restartComposer.A()
        }
        val priceRowUpdater = o5_2.b(restartComposer)
        o5_2.j(priceRowUpdater, priceRowPolicy, itemNodeCompanion.f())
        o5_2.j(priceRowUpdater, priceRowLocalMap, itemNodeCompanion.h())
        val priceRowSetHash = itemNodeCompanion.b()
        if (priceRowUpdater.l() || priceRowUpdater.N() != priceRowKeyHash) {
            priceRowUpdater.C(priceRowKeyHash)
            priceRowUpdater.s0(priceRowKeyHash, priceRowSetHash)
        }
        priceRowContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        // The euro sign is appended after whatever formatTransportPrice returns. For example, a
        // result of "4,90" gives "4,90€".
        val price = formatTransportPrice(item.deliveryTransport.price) + "\u20ac"
        val priceWeight = fontWeightCompanion.c()
        val priceSize = androidx.compose.ui.unit.a0_2.m(18)
        u5_2.c(
            price, null,
            if (!isDeliveryTransportAvailable) x1_2.b.g() else x1_2.b.u(),
            priceSize, null, priceWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, 199680, 0, 131026
        )
        // The four n0, E, n0, n0 runs close the four nodes opened in this iteration, innermost
        // first: price row, text column, row, item column. Each opening used three M calls and one
        // T, so adding or removing a node means changing both sides.
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
    }

    // This run closes the outer node that was opened before the loop.
    restartComposer.n0()
    restartComposer.E()
    restartComposer.n0()
    restartComposer.n0()
    if (w_2.b0()) {
        w_2.q0()
    }

    // The lambda passes onModeSelected, with its default already applied, together with the
    // original defaults mask.
    restartComposer.s()?.a { nextComposer: androidx.compose.runtime.t_2?, _: Int ->
        DisplayDeliveryModeCard(data, onModeSelected, nextComposer, k3_2.b(changed or 1), defaults)
    }
}

/**
 * Emits one node whose only child is a u3_2.b element sized to 64 units in the colorPrimary color.
 * It takes no data apart from the composer and changed.
 */
@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@c_2
fun IndeterminateCircularIndicator(composer: androidx.compose.runtime.t_2?, changed: Int) {
    val restartComposer = composer!!.o(1936152540)

    // Having no parameters to compare, this function skips only when changed is exactly 0 and p()
    // is true.
    if (changed == 0 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        if (w_2.b0()) {
            w_2.r0(
                1936152540, changed, -1,
                "com.torleria.view.cart.delivery.IndeterminateCircularIndicator (CartDeliveryModeFragment.kt:379)"
            )
        }
        val companion = androidx.compose.ui.q_2.M
        val boxModifier = b2_2.d(companion, 0.0f, 1, null)
        val boxAlignment = androidx.compose.ui.c_2.a.i()
        restartComposer.M(733328855)
        val boxPolicy = androidx.compose.foundation.layout.l_2.i(boxAlignment, false, restartComposer, 6)
        restartComposer.M(-1323940314)
        val boxKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val boxLocalMap = restartComposer.z()
        val nodeCompanion = androidx.compose.ui.node.g_2.S
        val boxFactory = nodeCompanion.a()
        val boxContent = a0_2.g(boxModifier)
        if (restartComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.T()
        if (restartComposer.l()) {
            restartComposer.p0(boxFactory)
        } else {
            restartComposer.A()
        }
        val boxUpdater = o5_2.b(restartComposer)
        o5_2.j(boxUpdater, boxPolicy, nodeCompanion.f())
        o5_2.j(boxUpdater, boxLocalMap, nodeCompanion.h())
        val boxSetHash = nodeCompanion.b()
        if (boxUpdater.l() || boxUpdater.N() != boxKeyHash) {
            boxUpdater.C(boxKeyHash)
            boxUpdater.s0(boxKeyHash, boxSetHash)
        }
        boxContent.X(y3_2.a(y3_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        val boxScope = o_2.a
        // b2_2.B receives the 64-unit size. The color comes from the colorPrimary resource.
        u3_2.b(
            b2_2.B(companion, h_2.o(64f)),
            androidx.compose.ui.res.b_2.a(com.torleria.R.color.colorPrimary, restartComposer, 0),
            0.0f, 0L, 0, restartComposer, 6, 28
        )
        // A single n0, E, n0, n0 run closes the one node opened above.
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
        if (w_2.b0()) {
            w_2.q0()
        }
    }

    restartComposer.s()?.a { nextComposer: androidx.compose.runtime.t_2?, _: Int ->
        IndeterminateCircularIndicator(nextComposer, k3_2.b(changed or 1))
    }
}

/**
 * Uses the same parameter checks, bit layout and skip rule as DescriptionMessageText. The
 * difference is the color: the colorPrimary resource for an available transport, x1_2.b.g()
 * otherwise.
 */
@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun WarningMessageText(
    isDeliveryTransportAvailable: Boolean,
    warningMessageToDisplay: String,
    composer: androidx.compose.runtime.t_2?,
    changed: Int
) {
    val restartComposer = composer!!.o(975909038)
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.b(isDeliveryTransportAvailable)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.o0(warningMessageToDisplay)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        if (w_2.b0()) {
            w_2.r0(
                975909038, dirty, -1,
                "com.torleria.view.cart.delivery.WarningMessageText (CartDeliveryModeFragment.kt:344)"
            )
        }
        val textModifier = i1_2.o(androidx.compose.ui.q_2.M, 0.0f, h_2.o(8f), 0.0f, 0.0f, 13, null)

        // Both color branches sit inside one M(-2139906620) group closed by n0. The resource
        // lookup happens only on the available side.
        restartComposer.M(-2139906620)
        val textColor = if (isDeliveryTransportAvailable) {
            androidx.compose.ui.res.b_2.a(com.torleria.R.color.colorPrimary, restartComposer, 0)
        } else {
            x1_2.b.g()
        }
        restartComposer.n0()
        // The flag word is built as in DescriptionMessageText: dirty = 20 again gives 50.
        u5_2.c(
            warningMessageToDisplay, textModifier, textColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, ((dirty shr 3) and 0xe) or 0x30, 0, 131064
        )
        if (w_2.b0()) {
            w_2.q0()
        }
    }
    // The lambda calls WarningMessageText again with the same flag and warning text, and with
    // changed or 1 passed through k3_2.b.
    restartComposer.s()?.a { nextComposer: androidx.compose.runtime.t_2?, _: Int ->
        WarningMessageText(
            isDeliveryTransportAvailable,
            warningMessageToDisplay,
            nextComposer,
            k3_2.b(changed or 1)
        )
    }
}
