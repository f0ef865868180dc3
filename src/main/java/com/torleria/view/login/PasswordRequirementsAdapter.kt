/*
 * Shows a list of password rules, one row for each entry of a key-to-ValidationState map, each
 * with a fixed label and an icon for its state. Callers push a new map through updateRequirements,
 * which replaces the adapter's copy and redraws every row. Rows follow the map's insertion order,
 * so position n binds the n-th key. The view holder picks the label from the key and the icon from
 * that key's state.
 */
package com.torleria.view.login

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import androidx.core.content.ContextCompat.getDrawable
import app.databinding.PasswordRequirementsBinding

internal class PasswordRequirementsAdapter(private val context: Context) : RecyclerView.Adapter<PasswordRequirementsAdapter.PasswordRequirementsViewHolder>() {

    /**
     * Insertion order keeps positions stable: with keys added as length then oneDigit, position 1
     * is always oneDigit.
     */
    private val requirements: LinkedHashMap<String, ValidationState> = LinkedHashMap()

    override fun getItemCount(): Int = requirements.size

    override fun onBindViewHolder(holder: PasswordRequirementsViewHolder, position: Int) {
        // Builds a list of all keys on every bind so that the position can be turned into a key.
        val key = requirements.keys.toList()[position]
        holder.bind(requirements, key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordRequirementsViewHolder {
        val binding = PasswordRequirementsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the adapter's context, which it uses to load the status drawables.
        return PasswordRequirementsViewHolder(binding, context)
    }

    inner class PasswordRequirementsViewHolder(private val binding: PasswordRequirementsBinding,
                                               private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only VALID changes the typeface; INVALID and NEUTRAL set just the icon, so a reused row
         * keeps whatever typeface it had before.
         */
        private fun applyStatusIcon(status: ValidationState) {
            when (status) {
                ValidationState.VALID -> {
                    binding.statusTextView.typeface = Typeface.DEFAULT_BOLD // Make the text bold for valid status
                    binding.statusIconImageView.setImageDrawable(
                        getDrawable(
                            context,
                            R.drawable.ic_check_green_16dp
                        )
                    )
                }
                ValidationState.INVALID -> {
                    binding.statusIconImageView.setImageDrawable(
                        getDrawable(
                            context,
                            R.drawable.ic_cross_red_16dp
                        )
                    )
                }

                ValidationState.NEUTRAL -> {
                    binding.statusIconImageView.setImageDrawable(
                        getDrawable(
                            context,
                            R.drawable.ic_bubble_neutral
                        )
                    )
                }

                else -> {}
            }
        }

        /**
         * The key selects the label text and its stored state selects the icon. A key with no
         * state still gets its label but keeps the previous icon, and a key not listed here
         * changes neither text nor icon.
         */
        fun bind(requirements: HashMap<String, ValidationState>, key: String) {
            when (key) {
                "length" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView.text = "8 caractères"
                }

                "oneLowerCase" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView.text = "1 minuscule"
                }

                "oneUpperCase" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView.text = "1 majuscule"
                }

                "noWhiteSpace" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView.text = "Aucun espace"
                }

                "oneDigit" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView.text = "1 chiffre"
                }

                "oneSpecialChar" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView
                        .text = "1 caractère spécial"
                }

                "matching" -> {
                    requirements[key]?.let {
                        applyStatusIcon(it)
                    }
                    binding.statusTextView
                        .text = "Identique"
                }
            }
        }
    }

    fun updateRequirements(currentRequirements: LinkedHashMap<String, ValidationState>) {
        // The old entries are dropped first, so the comparison below runs against an empty map and
        // every entry is copied in the caller's order.
        requirements.clear()

        currentRequirements.forEach { key: String, value: ValidationState ->
            if (currentRequirements[key] != requirements[key]) {
                requirements[key] = value
            }
        }
        // Redraws all rows, since any entry may have changed or been removed.
        notifyDataSetChanged()
    }
}
