/*
 * Spinner adapter that shows each item's label as the text of both the selected view and the
 * drop-down rows. Both views are cast to TextView, so the given layout resource must be a
 * TextView.
 */
package com.torleria.view.product.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.viewmodel3.ListItemViewModel

class ProductSpinnerAdapter (
	context: Context,
	@LayoutRes resource: Int,
	private val listList: List<ListItemViewModel>
) : ArrayAdapter<ListItemViewModel>(context, resource, listList) {

	override fun getItem(position: Int): ListItemViewModel = listList[position]

	override fun getCount(): Int = listList.size

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getDropDownView(position, convertView, parent) as TextView
		view.text = listList[position].label
		return view
	}

	/**
	 * Item ids are the positions, so an id matches the same item only while the list is unchanged.
	 */
	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = super.getView(position, convertView, parent) as TextView
		view.text = listList[position].label
		return view
	}

}
