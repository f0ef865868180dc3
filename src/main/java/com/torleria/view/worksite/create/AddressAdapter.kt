/*
 * Lets ArrayAdapter inflate and recycle each row from the given layout, then overwrites its text,
 * in both the closed spinner and its drop-down, with the address's label and full address.
 */
package com.torleria.view.worksite.create

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torleria.viewmodel.address.AddressViewModel

/** The user's addresses in the new work site's spinner: each by its label and its full address. */
class AddressAdapter(context: Context, resource: Int) : ArrayAdapter<AddressViewModel>(context, resource) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        // A position with no item keeps the text ArrayAdapter set. Label "A" with address "B"
        // shows as "A – B".
        val address = getItem(position) ?: return view
        (view as? TextView)?.text = "${address.label} – ${address.fullAddress}"
        return view
    }
}
