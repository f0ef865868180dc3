/*
 * Shows each CivilityViewModel by its fullLabel, in both the selected view and the drop-down rows.
 * The item, the count and the id all come from the constructor list, and an item's id is its
 * position.
 */
package com.torleria.presenter.address

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import ui.viewmodel.CivilityViewModel

class CivilityAdapter(context: Context, @LayoutRes resource: Int, private val civilityList: List<CivilityViewModel>)
    : ArrayAdapter<CivilityViewModel> (context, resource, civilityList) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the layout resource's root to be a TextView. Any other root makes this
        // line throw ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = civilityList[position].fullLabel
        return view
    }

    override fun getItem(position: Int): CivilityViewModel = civilityList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = civilityList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = civilityList[position].fullLabel
        return view
    }
}
