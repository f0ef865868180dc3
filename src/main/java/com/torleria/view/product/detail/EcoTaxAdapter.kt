package com.torleria.view.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EcoTaxeItemBinding

/**
 * Adapter dedicated to show the eco taxes.
 * Eco taxes are provided through a map where the key is the kind of the eco taxe and the value the cost.
 */
class EcoTaxAdapter: RecyclerView.Adapter<EcoTaxAdapter.EcoTaxViewHolder>() {

    private var ecoTaxes: LinkedHashMap<String, Float> = linkedMapOf()

    override fun getItemCount(): Int = ecoTaxes.size

    override fun onBindViewHolder(holder: EcoTaxViewHolder, position: Int) {
        // LinkedHashMap keys keep insertion order, so a position maps to the same entry on every
        // bind. toList copies the keys on each call.
        val key = ecoTaxes.keys.toList()[position]
        // The key was just read from this map, so the value cannot be missing.
        holder.bind(key, ecoTaxes[key]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EcoTaxViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = EcoTaxeItemBinding.inflate(layoutInflater, parent, false)

        return EcoTaxViewHolder(binding)
    }

    /**
     * Function called whenever the eco taxes need to be updated
     *
     * @param ecoTaxes the new list of eco taxes to display
     */
    fun setEcoTaxes(ecoTaxes: LinkedHashMap<String, Float>) {
        // This empties the map passed in the previous call, which the caller may still hold.
        this.ecoTaxes.clear()
        // The caller's map is kept as is, so later changes to it appear only after another notify.
        this.ecoTaxes = ecoTaxes
        notifyDataSetChanged()
    }


    /**
     * UI representation of an eco tax entry. Each entry shows the kind of tax and the price to pay as a tax.
     *
     * @param binding the layout binding class
     */
    inner class EcoTaxViewHolder(private val binding: EcoTaxeItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Displays the eco tax details on the UI
         *
         * @param taxKey the kind of the eco tax. Will be shown to the user on its left part.
         * @param taxValue the cost of the eco tax. Will be shown to the user on its right side.
         */
        fun bind(taxKey: String, taxValue: Float){
            binding.taxKey.text = taxKey + " :"
            // Float.toString gives, for example, 2f as "2.0€" and 0.5f as "0.5€", with no locale
            // formatting.
            binding.taxValue.text = taxValue.toString() + "€"
        }
    }

}
