package com.torleria.view.lists

import androidx.recyclerview.widget.RecyclerView
import com.torleria.view.extensions.getTrimmedAppText
import com.torleria.view.extensions.getTrimmedText
import com.torleria.view.extensions.hideKeyboard
import app.databinding.AddRefToListBinding

class AddArticleViewHolder(
  private val binding: AddRefToListBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun setAddListener(addListener: (String, Int, String?) -> Unit) {
    binding.removeOneQuantity.setOnClickListener {
      // toInt() throws if the field is empty or not a number. The quantity never drops below 1
      // here.
      val initialQuantity: Int = binding.articleQuantity.getTrimmedText().toInt()
      if (initialQuantity > 1) {
        val finalQuantity: Int = initialQuantity - 1
        binding.articleQuantity.setText(finalQuantity.toString())
      }
    }

    binding.addOneQuantity.setOnClickListener {
      val initialQuantity: Int = binding.articleQuantity.getTrimmedText().toInt()
      val finalQuantity: Int = initialQuantity + 1
      binding.articleQuantity.setText(finalQuantity.toString())
    }

    binding.validateAddReference.setOnClickListener {
      val newReference: String = binding.newRefEdit.getTrimmedAppText()
      val newQuantity: Int? = binding.articleQuantity.getTrimmedText().toIntOrNull()
      // Nothing is sent unless a reference is typed and the quantity parses. The third argument is
      // always null from this form.
      if (newReference.isNotEmpty() && newQuantity != null) {
        addListener.invoke(newReference, newQuantity, null)
        itemView.hideKeyboard()
      }
    }
  }
}
