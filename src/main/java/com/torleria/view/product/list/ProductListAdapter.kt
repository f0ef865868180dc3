/*
 * Shows a paged list of product search results as cards, with a header type that shows a result
 * count. The adapter maps each position to a view type, creates the matching holder and passes all
 * click callbacks and display flags to every card holder. CoreViewHolder.bind fills the card:
 * images, name, reference, comparator toggle, room-preview button, tint badge and variant count.
 * Outside compact mode it also fills prices, stock status, the destock or discount banner and up
 * to three quantity-tier prices. Holders are recycled, so bind sets the visibility of each view it
 * controls on every call rather than relying on layout defaults.
 */
package com.torleria.view.product.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ProductCountResultBinding
import app.databinding.ViewItemSearchProductBinding
import app.model.SurfaceType
import app.search2.SearchProductViewModel
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.torleria.R
import com.torleria.view.extensions.show
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.invisible
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getColorCompat
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ColorFilterTransformation
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.ScaledSuperscriptSpan
import app.product2.getPriceTypeLabelRes

/**
 * The diff callback ITEM_CALLBACK decides when paged items count as the same. Every constructor
 * argument is passed straight into each CoreViewHolder this adapter creates.
 */
class ProductListAdapter(
    private val compact: Boolean,
    private val itemClick: (SearchProductViewModel) -> Unit,
    private val addToCartClick: (SearchProductViewModel) -> Unit,
    private val checkInComparator: (String) -> Boolean,
    private val addToComparator: (String) -> Boolean,
    private val removeFromComparator: (String) -> Unit,
    private val displayAddToCart: Boolean,
    private val roomvoClick: (String, SurfaceType) -> Unit
) :
    PagedListAdapter<SearchProductViewModel, ViewHolder>(ITEM_CALLBACK) {

    /**
     * Count passed unchanged to ResultCountViewHolder.bindResultCount; it starts at -1.
     */
    private var resultCount: Int = -1

    /**
     * Position -1 maps to view type 0 (count header) and every other position maps to 1 (product
     * card); onCreateViewHolder branches on these same two values.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == -1) 0 else 1

    /**
     * A paged list returns null from getItem for a placeholder that is not loaded yet; the early
     * return leaves the card as it was last bound until the item arrives and is rebound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is CoreViewHolder -> holder.bind(getItem(position) ?: return)
            else -> (holder as ResultCountViewHolder).bindResultCount(resultCount)
        }
    }

    /**
     * Both bindings are inflated with attachToParent false, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            ResultCountViewHolder(
                binding = ProductCountResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            CoreViewHolder(
                binding = ViewItemSearchProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                compact = compact,
                itemClick = itemClick,
                addToCartClick = addToCartClick,
                checkInComparator = checkInComparator,
                addToComparator = addToComparator,
                removeFromComparator = removeFromComparator,
                displayAddToCart = displayAddToCart,
                roomvoClick = roomvoClick
            )
        }
    }

    /**
     * Holds no per-item state of its own: each bind call reads the given view model and the
     * constructor callbacks, so a recycled holder shows only what the latest bind set.
     */
    class CoreViewHolder(
        private val binding: ViewItemSearchProductBinding,
        private val compact: Boolean,
        private val itemClick: (SearchProductViewModel) -> Unit,
        private val addToCartClick: (SearchProductViewModel) -> Unit,
        private val checkInComparator: (String) -> Boolean,
        private val addToComparator: (String) -> Boolean,
        private val removeFromComparator: (String) -> Unit,
        private val displayAddToCart: Boolean,
        private val roomvoClick: (String, SurfaceType) -> Unit
    ) : ViewHolder(binding.root) {

        // Virgule décimale, partie décimale en exposant réduit, montant en gras jusqu'au symbole euro.
        private fun styleDecimalPrice(text: String): Spannable {
            // Dots become commas, so "12.50 €" becomes "12,50 €", and the comma search below finds
            // the decimal part either way.
            val normalized = text.replace(".", ",")
            val decimalIndex = normalized.indexOf(",")
            val euroIndex = normalized.indexOf("€")
            val ss = android.text.SpannableString(normalized)
            // The scaled span runs from the comma to the end of the text, so the cents and the
            // euro sign both get it; with no comma, no span is added.
            if (decimalIndex > -1) {
                ss.setSpan(
                    ScaledSuperscriptSpan(0.2f),
                    decimalIndex,
                    normalized.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Bold covers index 0 through the euro sign. For "12,50 €" that is all 7 characters;
            // with no euro sign euroIndex + 1 is 0 and the bold range is empty.
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                euroIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ss
        }

        // Produit normal (non déstocké) : fond gris clair + texte noir.
        private fun applyNoDestockStyle() {
            // This undoes showDestockBanner's title and colors on a recycled card that last showed
            // a destocked or discounted product.
            binding.productDestockTitle.hide()
            binding.productCommercialPrice.setBackgroundColor(itemView.getColorFromView(R.color.colorProductPriceGreyLight))
            binding.productCommercialPrice.setTextColor(itemView.getColorFromView(android.R.color.black))
        }

        /**
         * In compact mode the button is set to GONE instead of being bound, so compact cards never
         * react to comparator clicks.
         */
        private fun bindComparator(searchProductViewModel: SearchProductViewModel) {
            if (!compact) {
                binding.productAddToComparator.show()
                // The icon reflects membership at bind time; nothing in this listener redraws it
                // after a toggle.
                setComparatorIcon(checkInComparator(searchProductViewModel.id))
                binding.productAddToComparator.setOnClickListener {
                    // Membership is queried again at click time, not taken from the bind-time
                    // value, so the toggle follows any change made since the card was bound.
                    if (checkInComparator(searchProductViewModel.id)) {
                        removeFromComparator(searchProductViewModel.id)
                    } else {
                        addToComparator(searchProductViewModel.id)
                    }
                }
            } else {
                binding.productAddToComparator.visibility = View.GONE
            }
        }

        private fun setComparatorIcon(isChecked: Boolean) {
            if (isChecked) {
                binding.productAddToComparator.setImageResource(R.drawable.ic_check_green)
            } else {
                binding.productAddToComparator.setImageResource(R.drawable.ic_comparator_grey)
            }
        }

        // Affiche le bandeau label sur la card avec les couleurs de déstockage.
        private fun showDestockBanner(label: String) {
            // The price colors set here are reset only by applyNoDestockStyle, so every
            // non-compact bind must call one of the two.
            binding.productDestockTitle.text = label
            binding.productDestockTitle.show()
            binding.productCommercialPrice.setBackgroundColor(itemView.getColorFromView(R.color.colorDestockYellow))
            binding.productCommercialPrice.setTextColor(itemView.getColorFromView(R.color.colorDestockBlack))
        }

        fun bind(searchProductViewModel: SearchProductViewModel) {
            // The brand logo and product image use the same request manager for the holder's
            // context; the product image gets a logo placeholder while loading and a color filter
            // after centering.
            GlideHelper.getRequestManager(itemView.context)
                .load(searchProductViewModel.brandImageUrl)
                .centerInside()
                .into(binding.productBrandImage)

            GlideHelper.getRequestManager(itemView.context)
                .load(searchProductViewModel.imageUrl)
                .placeholder(R.drawable.ic_logo)
                .transform(
                    CenterInside(),
                    ColorFilterTransformation(
                        itemView.getColorFromView(R.color.colorProductImageFilter
                        )
                    )
                )
                .into(binding.productImage)

            binding.productName.text = searchProductViewModel.name

            // The reference line is built from the product id, the same id the comparator and
            // room-preview callbacks receive.
            binding.productRef.text =
                itemView.context.getString(
                    R.string.homeProductRefTitle,
                    searchProductViewModel.id
                )

            // The listener captures this bind's view model, so rebinding a recycled holder
            // replaces it with the current product.
            itemView.setOnClickListener {
                itemClick(searchProductViewModel)
            }

            bindComparator(searchProductViewModel)

            // The room-preview callback gets the product id and its surface type; the button is
            // hidden otherwise so a recycled card does not keep it.
            if (searchProductViewModel.isRoomvo) {
                binding.roomvoBtn.show()
                binding.roomvoBtn.setOnClickListener {
                    roomvoClick(searchProductViewModel.id, searchProductViewModel.roomvoType)
                }
            } else {
                binding.roomvoBtn.hide()
            }

            if (searchProductViewModel.isTintable) {
                // bringToFront raises the tint badge above its siblings in the parent before it is
                // shown.
                binding.productIsTintable.bringToFront()
                binding.productIsTintable.show()
            } else {
                binding.productIsTintable.hide()
            }

            val variants = searchProductViewModel.variantProduct
            // The variant badge shows when the flag is set or the variant list is non-empty; the
            // count comes from the list size.
            if (searchProductViewModel.isVariant || variants?.isNotEmpty() == true) {
                binding.numberOfVariant.show()
                binding.numberOfVariant.text = itemView.context.getString(
                    R.string.productVariantOtherModel,
                    variants?.size.toString()
                )
            } else {
                binding.numberOfVariant.hide()
            }

            // Everything price-, stock- and cart-related is bound only here; the compact branch
            // below hides those same views.
            if (!compact) {
                binding.productCommercialUnitPrice.hide()

                // Devient l'unité commerciale lorsque le prix est affiché par unité commerciale.
                var defaultUnitLabel = searchProductViewModel.salesUnity
                    ?: searchProductViewModel.storageUnity ?: ""
                val productUnit = searchProductViewModel.commercialUnity
                val priceText = when {
                    // When a commercial factor applies and a commercial unit exists, the main
                    // price is per commercial unit. Example: priceHT 20 and factor 2.5 give 8 per
                    // commercial unit unless commercialPriceHT is set, and the extra line shows
                    // the 20 against the sales or storage unit.
                    searchProductViewModel.commercialFactor != 1f && !productUnit.isNullOrEmpty() -> {
                        defaultUnitLabel = productUnit
                        binding.productCommercialUnitPrice.show()
                        binding.productCommercialUnitPrice.text = itemView.context.getString(
                            R.string.homeProductCommercialPriceHTDisplayedWithUnit,
                            formatEuroPrice(searchProductViewModel.priceHT),
                            searchProductViewModel.salesUnity ?: searchProductViewModel.storageUnity
                        )
                        // The division is only a fallback; commercialPriceHT wins when present.
                        val priceHT = searchProductViewModel.priceHT / searchProductViewModel.commercialFactor
                        itemView.context.getString(
                            R.string.homeProductPriceHTWithUnit,
                            formatEuroPrice(searchProductViewModel.commercialPriceHT ?: priceHT),
                            defaultUnitLabel
                        )
                    }
                    else -> itemView.context.getString(
                        R.string.homeProductPriceHTWithUnit,
                        formatEuroPrice(searchProductViewModel.commercialPriceHT ?: searchProductViewModel.priceHT),
                        defaultUnitLabel
                    )
                }

                // The same styling is used for the discount price and the tier prices, so all of
                // them keep one decimal format.
                binding.productCommercialPrice.text = styleDecimalPrice(priceText)

                // Text and visibility are cleared first, so a product with isBuyableInStore null
                // shows no stale stock line from a recycled card.
                binding.productStockAvailable.hide()
                binding.productStockAvailable.text = ""

                if (searchProductViewModel.isBuyableInStore != null) {
                    // A product that can neither be bought in store nor delivered gets the
                    // store-only notice and no cart button.
                    if (!searchProductViewModel.isBuyableInStore && !searchProductViewModel.isDeliverable) {
                        binding.productStockAvailable.setStartDrawable(itemView.getDrawableFromView(R.drawable.ic_pict_mrkt_surcommande))
                        binding.productStockAvailable.text = itemView.context.getString(R.string.buyableInStoreOnly)
                        binding.productStockAvailable.show()
                        binding.productAddToCart.hide()
                    } else {
                        // The cart button is shown first and hidden again below when there is no
                        // stock, so only stocked, buyable products keep it.
                        binding.productAddToCart.show()
                        if (searchProductViewModel.hasStock) {
                            binding.productStockAvailable.setStartDrawable(
                                itemView.getDrawableFromView(R.drawable.ic_stock_available_green_14x14dp)
                            )
                            binding.productStockAvailable.text =
                                itemView.context.getString(R.string.productStockAvailable)
                            binding.productStockAvailable.show()
                        } else {
                            binding.productStockAvailable.setStartDrawable(
                                itemView.getDrawableFromView(R.drawable.ic_not_stock)
                            )
                            binding.productStockAvailable.text =
                                itemView.context.getString(R.string.productStockNotAvailable)
                            binding.productStockAvailable.show()
                            binding.productAddToCart.hide()
                        }

                        // The listener is set even when the button was just hidden; it fires only
                        // if the button becomes visible.
                        binding.productAddToCart.setOnClickListener {
                            addToCartClick(searchProductViewModel)
                        }
                    }
                } else {
                    // With no in-store status the cart button stays hidden and the stock line
                    // stays cleared.
                    binding.productAddToCart.hide()
                }

                // The destock check runs before the discount check, so the discount's price-type
                // label replaces the destock title whenever both apply.
                if (searchProductViewModel.isDestocking) {
                    showDestockBanner(itemView.context.getString(R.string.homeProductDesctokTitle))
                } else {
                    applyNoDestockStyle()
                }

                // The pre-discount price uses the plain price string without a unit and the same
                // decimal styling.
                if (searchProductViewModel.priceBeforeDiscountHT != null) {
                    val priceBeforeDiscount = itemView.context.getString(
                        R.string.homeProductPriceHT,
                        formatEuroPrice(searchProductViewModel.priceBeforeDiscountHT)
                    )
                    binding.productDiscount.visibility = View.VISIBLE
                    binding.productDiscount.text = styleDecimalPrice(priceBeforeDiscount)
                    // The banner label comes from the price type through getPriceTypeLabelRes and
                    // uses the destock colors.
                    showDestockBanner(itemView.context.getString(getPriceTypeLabelRes(searchProductViewModel.priceType)))
                } else {
                    binding.productDiscount.visibility = View.GONE
                }

                // All three tier rows are hidden first, and then only non-null tiers are shown
                // again, so a card never keeps tier rows from a previous product.
                binding.productPackPriceOneContainer.hide()
                binding.productPackPriceTwoContainer.hide()
                binding.productPackPriceThirdContainer.hide()

                val quantityPriceList = searchProductViewModel.quantityPriceList
                if (quantityPriceList != null) {
                    // The list is destructured into three tiers, each a quantity and unit-price
                    // pair; a null tier leaves its row hidden.
                    val (firstQuantityTierToHighest, secondQuantityTierToHighest, thirdQuantityTierToHighest) = quantityPriceList

                    // Tier prices use defaultUnitLabel, so they follow the commercial unit when
                    // the main price was switched to it.
                    if (firstQuantityTierToHighest != null) {
                        val (quantity, unitPrice) = firstQuantityTierToHighest
                        binding.productPackPriceOneContainer.show()
                        binding.productPackPriceOneQuantity.text =
                            itemView.context.getString(R.string.homeProductPackageQuantity, quantity)
                        val packText = itemView.context.getString(
                            R.string.homeProductPriceHTWithUnit,
                            formatEuroPrice(unitPrice),
                            defaultUnitLabel
                        )
                        binding.productPackPriceOneText.text = styleDecimalPrice(packText)
                    }

                    if (secondQuantityTierToHighest != null) {
                        val (quantity, unitPrice) = secondQuantityTierToHighest
                        binding.productPackPriceTwoContainer.show()
                        binding.productPackPriceTwoQuantity.text =
                            itemView.context.getString(R.string.homeProductPackageQuantity, quantity)
                        val packText = itemView.context.getString(
                            R.string.homeProductPriceHTWithUnit,
                            formatEuroPrice(unitPrice),
                            defaultUnitLabel
                        )
                        binding.productPackPriceTwoText.text = styleDecimalPrice(packText)
                    }

                    if (thirdQuantityTierToHighest != null) {
                        val (quantity, unitPrice) = thirdQuantityTierToHighest
                        binding.productPackPriceThirdContainer.show()
                        binding.productPackPriceThirdQuantity.text =
                            itemView.context.getString(R.string.homeProductPackageQuantity, quantity)
                        val packText = itemView.context.getString(
                            R.string.homeProductPriceHTWithUnit,
                            formatEuroPrice(unitPrice),
                            defaultUnitLabel
                        )
                        binding.productPackPriceThirdText.text = styleDecimalPrice(packText)
                    }
                }
            } else {
                // Compact cards hide the price, banner, tier and cart views that the non-compact
                // branch may have shown on a recycled holder.
                binding.productDestockTitle.hide()
                binding.productCommercialPrice.hide()
                binding.productDiscount.hide()
                binding.productCommercialUnitPrice.hide()
                binding.productPackPriceOneContainer.hide()
                binding.productPackPriceTwoContainer.hide()
                binding.productPackPriceThirdContainer.hide()
                binding.productAddToCart.hide()
            }

            // This runs after both branches, so the flag overrides any earlier show of the cart
            // button.
            if (!displayAddToCart) {
                binding.productAddToCart.invisible()
            }
        }
    }

    /**
     * Binds only the formatted count; the adapter passes its resultCount field.
     */
    class ResultCountViewHolder(private val binding: ProductCountResultBinding) :
        ViewHolder(binding.root) {

        fun bindResultCount(count: Int) {
            val textNumber =
                binding.root.context.getString(
                    R.string.searchResultNumber,
                    count.toString()
                )
            val text = SpannableString(textNumber)

            // The color span covers the first count.toString().length characters, so the string
            // resource must start with the count. For 128 the first 3 characters are colored.
            text.setSpan(
                ForegroundColorSpan(binding.root.context.getColorCompat(R.color.colorPrimary)),
                0,
                count.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.searchResultNumber.text = text
        }
    }
}
