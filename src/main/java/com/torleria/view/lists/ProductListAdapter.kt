/*
 * Shows a list's products as rows, followed by one extra row for adding a reference. Row type 0
 * builds a ProductViewHolder, which gets the click, quantity and cart callbacks, and row type 1
 * builds an AddArticleViewHolder, which gets the add callback when it is bound. submitList
 * replaces the rows and redraws all of them.
 */
package com.torleria.view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddRefToListBinding
import app.databinding.ViewItemListProductBinding
import app.viewmodel3.ListProductViewModel

class ProductListAdapter(
  private val context: Context,
  private val itemClick: (ListProductViewModel) -> Unit,
  private val productQuantityUpdated: (String, Int, Int, String?) -> Unit,
  private val addToList: (String, Int, String?) -> Unit,
  private val addToCart: (String, Double?, String, String, String?, String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  //  region Properties
  //  |||||||||||||||||
  private var productItems: MutableList<ListProductViewModel> = mutableListOf()
  //  endregion

  //  region Methods
  //  ||||||||||||||
  override fun getItemCount(): Int {
    // The extra row is the add row, so 3 products give 4 rows and an empty list still shows the
    // add row.
    return productItems.size + 1
  }

  // The last position holds the "add reference" row
  override fun getItemViewType(position: Int): Int {
    // With 3 products, positions 0 to 2 are type 0 and position 3 is type 1.
    return if (position == productItems.size) 1 else 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ProductViewHolder) {
      val itemModel: ListProductViewModel = productItems[position]
      holder.bind(itemModel)
    } else if (holder is AddArticleViewHolder) {
      // The listener is attached again on every bind of the add row, so the one passed to the
      // constructor is always the one used.
      holder.setAddListener(addListener = addToList)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Type 0 is a product row; every other type becomes the add row.
    return if (viewType == 0) {
      val productBinding: ViewItemListProductBinding =
        ViewItemListProductBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      ProductViewHolder(
        context = context,
        binding = productBinding,
        itemClick = itemClick,
        productQuantityUpdated = productQuantityUpdated,
        addToCart = addToCart
      )
    } else {
      val articleBinding: AddRefToListBinding =
        AddRefToListBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      AddArticleViewHolder(binding = articleBinding)
    }
  }

  fun submitList(productList: List<ListProductViewModel>) {
    productItems.clear()
    productItems.addAll(productList)
    // Whole-list notification rebinds every row, including the add row, whatever changed.
    notifyDataSetChanged()
  }
}
//  endregion
