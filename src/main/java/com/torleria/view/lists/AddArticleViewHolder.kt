/*
 * Handles the trailing row where a user enters a new reference and a quantity. The plus and minus
 * buttons only rewrite the quantity field, and the validate button sends the reference and
 * quantity to the listener with a null third argument, then hides the keyboard.
 */
package com.torleria.view.lists

import androidx.recyclerview.widget.RecyclerView
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hideKeyboard
import app.databinding.AddRefToListBinding

class AddArticleViewHolder(
  private val binding: AddRefToListBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun setAddListener(addListener: (String, Int, String?) -> Unit) {
    binding.removeOneQuantity.setOnClickListener {
      val initialQuantity: Int = binding.articleQuantity.trimmedText.toInt()
      // Minus never takes the field below 1, so 1 stays at 1.
      if (initialQuantity > 1) {
        val finalQuantity: Int = initialQuantity - 1
        binding.articleQuantity.setText(finalQuantity.toString())
      }
    }

    binding.addOneQuantity.setOnClickListener {
      val initialQuantity: Int = binding.articleQuantity.trimmedText.toInt()
      val finalQuantity: Int = initialQuantity + 1
      binding.articleQuantity.setText(finalQuantity.toString())
    }

    binding.validateAddReference.setOnClickListener {
      val newReference: String = binding.newRefEdit.trimmedText
      val newQuantity: Int? = binding.articleQuantity.trimmedText.toIntOrNull()
      // Nothing is sent while the reference is blank or the quantity does not parse as an integer.
      if (newReference.isNotEmpty() && newQuantity != null) {
        addListener.invoke(newReference, newQuantity, null)
        itemView.hideKeyboard()
      }
    }
  }
}
