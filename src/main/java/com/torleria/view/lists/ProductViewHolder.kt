package com.torleria.view.lists

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ColorFilterTransformation
import com.torleria.view.utils.GlideHelper
import app.databinding.ViewItemListProductBinding
import app.viewmodel3.ListProductViewModel

/**
 * Binds one product row: image, name, reference, unit and total prices, optional color, stock
 * state and quantity controls. Plus and minus edit the quantity field and start a one-second
 * debounce timer, so only the value left when it ends is reported, measured from the bound
 * quantity. The timer belongs to the holder and is cancelled on every rebind. The bound item is
 * kept in product for swipe handling.
 */
class ProductViewHolder(
  private val context: Context,
  private val binding: ViewItemListProductBinding,
  private val itemClick: (ListProductViewModel) -> Unit,
  private val productQuantityUpdated: (String, Int, Int, String?) -> Unit,
  private val addToCart: (String, Double?, String, String, String?, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  //  region Properties
  //  |||||||||||||||||
  private var countDownTimer: CountDownTimer? = null
  /**
   * Last item bound; ReferenceSwipeCallback reads it to know which reference a swipe removes.
   */
  var product: ListProductViewModel? = null
  //  endregion

  //  region Methods
  //  ||||||||||||||
  private fun formatPriceSpan(price: String): Spannable {
    val regExpDot = "."
    val regExpComa = ","
    val replacement = ","
    val priceFormatted: String = price.replace(
      oldValue = regExpDot,
      newValue = replacement,
    )
    val indexOfComa: Int = priceFormatted.indexOf(regExpComa)
    val indexOfEuro: Int = priceFormatted.indexOf("€")
    return SpannableString(priceFormatted).apply {
      setSpan(
        SuperscriptSpan(),
        indexOfComa,
        priceFormatted.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      setSpan(
        StyleSpan(Typeface.NORMAL),
        0,
        indexOfEuro + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      setSpan(
        AbsoluteSizeSpan(19, true),
        0,
        indexOfComa,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  // Debounces quantity changes: the listener fires one second after the last click
  private fun scheduleQuantityUpdate(
    referenceId: String,
    initialQuantity: Int,
    quantityView: EditText,
    colorCode: String?
  ) {

    // Each click restarts the wait. For example, from a bound quantity of 3, two quick clicks on
    // plus leave 5 in the field, and one second later the listener gets (id, 3, 5, color).
    countDownTimer?.cancel()
    // A one-second duration with a one-second interval means onFinish runs once after one second;
    // onTick does nothing.
    countDownTimer = object : CountDownTimer(1000L, 1000L) {
      override fun onTick(millisUntilFinished: Long) {

      }

      override fun onFinish() {
        // The field is read when the timer finishes, not at click time, so all clicks are counted.
        // No update is sent if the field was emptied meanwhile.
        val targetQuantity: Int = quantityView.trimmedText.toIntOrNull() ?: return
        productQuantityUpdated.invoke(
          referenceId, initialQuantity,
          targetQuantity, colorCode
        )
      }
    }.start()
  }

  fun bind(listProductViewModel: ListProductViewModel) {
    // A recycled row may still have a timer from its previous item, which would report the old
    // reference with the new item's field; cancelling it stops that.
    countDownTimer?.cancel()
    countDownTimer = null
    GlideHelper.getRequestManager(context)
      .load(listProductViewModel.imageUrl)
      .placeholder(R.drawable.no_product_picture_100)
      .transform(
        CenterCrop(),
        ColorFilterTransformation(
          color = itemView.getColorFromView(
            R.color.colorProductImageFilter
          )
        )
      )
      .into(binding.productImage)

    binding.productName.text = listProductViewModel.name
    binding.productRef.text = itemView.context.getString(
      R.string.homeProductRefTitle, listProductViewModel.id
    )

    val priceUnity: String = itemView.context.getString(
      R.string.homeProductPriceHTWithUnit, formatEuroPrice(listProductViewModel.priceHT), listProductViewModel.priceUnity
    )
    binding.unityPrice.text = priceUnity

    // Total is unit price times quantity, so 2.5 and a quantity of 4 pass 10.0 to formatEuroPrice.
    val priceTotal: String = itemView.context.getString(
      R.string.homeProductPriceHT, formatEuroPrice(listProductViewModel.priceHT * listProductViewModel.quantity.toDouble())
    )
    binding.totalPrice.text = priceTotal

    binding.listProductQuantity.setText(listProductViewModel.quantity.toString())
    itemView.setOnClickListener { itemClick.invoke(listProductViewModel) }

    // The color block appears only when a hex code exists together with either a name or a color
    // code; otherwise it is hidden.
    if (listProductViewModel.productColor?.codeHex != null && (listProductViewModel.productColor?.name != null || listProductViewModel.productColor?.codeColor != null)) {
      binding.selectColor.root.show()
      binding.selectColor.colorSelectedImage.setCardBackgroundColor(Color.parseColor(listProductViewModel.productColor?.codeHex))
      binding.selectColor.colorName.text = "${listProductViewModel.productColor?.name} (${listProductViewModel.productColor?.codeColor})"
    } else {
      binding.selectColor.root.hide()
    }

    // Available products get an add-to-cart button that sends the bound quantity, not what the
    // field currently shows; unavailable ones get the red in-store-only message and no button.
    if (listProductViewModel.isAvailable) {
      binding.listProductNotAvailable.hide()
      binding.listProductAddToCart.show()
      binding.listProductAddToCart.setOnClickListener {
        addToCart.invoke(
          listProductViewModel.name, listProductViewModel.priceHT, listProductViewModel.id, listProductViewModel.quantity.toString(),
          listProductViewModel.productColor?.codeColor, listProductViewModel.productColor?.name
        )
      }
    } else {
      binding.listProductNotAvailable.text = context.getString(R.string.listProductOnlyInStore)
      binding.listProductNotAvailable.show()
      binding.listProductNotAvailable.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.colorNotAvailableRed
        )
      )
      binding.listProductAddToCart.hide()
    }

    // Done with a non-empty field reports the change from the bound quantity to the typed value.
    // An empty field, or any other editor action, restores the bound quantity. Returning false
    // leaves the action unconsumed.
    binding.listProductQuantity.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (binding.listProductQuantity.trimmedText.isNotEmpty()) {
          productQuantityUpdated.invoke(
            listProductViewModel.id,
            listProductViewModel.quantity,
            binding.listProductQuantity.trimmedText.toInt(),
            listProductViewModel.productColor?.codeColor
          )
        } else {
          binding.listProductQuantity.setText(listProductViewModel.quantity.toString())
        }
      } else {
        binding.listProductQuantity.setText(listProductViewModel.quantity.toString())
      }
      false
    }

    binding.listProductQuantity.bindQuantity(
      referenceId = listProductViewModel.id,
      initialQuantity = listProductViewModel.quantity,
      updateListener = productQuantityUpdated
    )

    binding.addOneQuantity.setOnClickListener {
      // The click is ignored if the field is empty. There is no upper limit on the quantity.
      val regularProductQuantity: Int = binding.listProductQuantity.trimmedText.toIntOrNull() ?: return@setOnClickListener
      val targetProductQuantity: Int = regularProductQuantity + 1
      binding.listProductQuantity.setText(targetProductQuantity.toString())
      // Both the bound quantity and the field are passed, so the report compares the model's value
      // with what the field holds when the timer ends.
      scheduleQuantityUpdate(
        referenceId = listProductViewModel.id,
        initialQuantity = listProductViewModel.quantity,
        quantityView = binding.listProductQuantity,
        colorCode = listProductViewModel.productColor?.codeColor
      )
    }

    binding.removeOneQuantity.setOnClickListener {
      val regularProductQuantity: Int = binding.listProductQuantity.trimmedText.toIntOrNull() ?: return@setOnClickListener
      // Minus stops at 0, unlike the add row, which stops at 1.
      if (regularProductQuantity > 0) {
        val targetProductQuantity: Int = regularProductQuantity - 1
        binding.listProductQuantity.setText(targetProductQuantity.toString())
        scheduleQuantityUpdate(
          referenceId = listProductViewModel.id,
          initialQuantity = listProductViewModel.quantity,
          quantityView = binding.listProductQuantity,
          colorCode = listProductViewModel.productColor?.codeColor
        )
      }
    }

    // Set last, so product names the item whose listeners were just attached.
    product = listProductViewModel
  }
  //  endregion
}
