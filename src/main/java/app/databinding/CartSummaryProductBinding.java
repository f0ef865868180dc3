/*
 * Binds the cart summary product item layout to 25 typed view references held next to its
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which looks up each
 * id in a fixed order and stops at the first one that is absent. The private constructor runs only
 * when all ids are present. As a result every public field is non-null for the life of an
 * instance, and a layout that drops or renames any of these ids fails at bind time rather than
 * later when the field is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class CartSummaryProductBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches its view id, R.id.BundleComponentLabel, capital letter included.
   */
  @NonNull
  public final AppCompatTextView BundleComponentLabel;

  @NonNull
  public final TextView articleQuantity;

  @NonNull
  public final TextView articleUnityPrice;

  @NonNull
  public final ConstraintLayout bundleComponentConstraintLayout;

  @NonNull
  public final RecyclerView bundleComponentRecycler;

  @NonNull
  public final AppCompatImageView bundleComponentRecyclerArrow;

  @NonNull
  public final ConstraintLayout depositContent;

  @NonNull
  public final TextView depositLabel;

  @NonNull
  public final TextView ecoTaxProductTotal;

  @NonNull
  public final ConstraintLayout packageContent;

  @NonNull
  public final ImageView productDepositImage;

  @NonNull
  public final TextView productDepositName;

  @NonNull
  public final TextView productDepositPrice;

  @NonNull
  public final TextView productDepositQuantity;

  @NonNull
  public final TextView productDepositRef;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOutOfOfferFlag;

  @NonNull
  public final TextView productRef;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView startIconColor;

  @NonNull
  public final CardView summaryProductColorImage;

  @NonNull
  public final TextView summaryProductColorName;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView totalArticlePrice;

  /**
   * Private, so the only way to get an instance is through bind after all 25 lookups have
   * succeeded; the arguments are stored in the same order that bind passes them.
   */
  private CartSummaryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView BundleComponentLabel, @NonNull TextView articleQuantity,
      @NonNull TextView articleUnityPrice, @NonNull ConstraintLayout bundleComponentConstraintLayout,
      @NonNull RecyclerView bundleComponentRecycler,
      @NonNull AppCompatImageView bundleComponentRecyclerArrow,
      @NonNull ConstraintLayout depositContent, @NonNull TextView depositLabel,
      @NonNull TextView ecoTaxProductTotal, @NonNull ConstraintLayout packageContent,
      @NonNull ImageView productDepositImage, @NonNull TextView productDepositName,
      @NonNull TextView productDepositPrice, @NonNull TextView productDepositQuantity,
      @NonNull TextView productDepositRef, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productOutOfOfferFlag,
      @NonNull TextView productRef, @NonNull ImageView startIcon,
      @NonNull ImageView startIconColor, @NonNull CardView summaryProductColorImage,
      @NonNull TextView summaryProductColorName, @NonNull ConstraintLayout topContent,
      @NonNull TextView totalArticlePrice) {
    // Plain assignments only: no view is changed, given a listener, shown or hidden here, so each
    // view keeps the state that inflation gave it.
    this.rootView = rootView;
    this.BundleComponentLabel = BundleComponentLabel;
    this.articleQuantity = articleQuantity;
    this.articleUnityPrice = articleUnityPrice;
    this.bundleComponentConstraintLayout = bundleComponentConstraintLayout;
    this.bundleComponentRecycler = bundleComponentRecycler;
    this.bundleComponentRecyclerArrow = bundleComponentRecyclerArrow;
    this.depositContent = depositContent;
    this.depositLabel = depositLabel;
    this.ecoTaxProductTotal = ecoTaxProductTotal;
    this.packageContent = packageContent;
    this.productDepositImage = productDepositImage;
    this.productDepositName = productDepositName;
    this.productDepositPrice = productDepositPrice;
    this.productDepositQuantity = productDepositQuantity;
    this.productDepositRef = productDepositRef;
    this.productImage = productImage;
    this.productName = productName;
    this.productOutOfOfferFlag = productOutOfOfferFlag;
    this.productRef = productRef;
    this.startIcon = startIcon;
    this.startIconColor = startIconColor;
    this.summaryProductColorImage = summaryProductColorImage;
    this.summaryProductColorName = summaryProductColorName;
    this.topContent = topContent;
    this.totalArticlePrice = totalArticlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CartSummaryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only supplies layout params, and
    // the explicit addView below does the attaching. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_item_cart_summary_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view that was inflated elsewhere; every call repeats all 25 lookups
   * and returns a new instance.
   */
  @NonNull
  public static CartSummaryProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the id that failed. For example, if articleQuantity is absent,
    // BundleComponentLabel is found first, id becomes R.id.articleQuantity, the break fires and
    // the exception names that id; the 23 later lookups are never tried.
    missingId: {
      id = R.id.BundleComponentLabel;
      // findChildViewById is generic, so this assignment casts its result. If the layout gives
      // this id to a view of another class, bind throws ClassCastException here instead of
      // reporting a missing id.
      AppCompatTextView BundleComponentLabel = ViewBindings.findChildViewById(rootView, id);
      if (BundleComponentLabel == null) {
        break missingId;
      }

      id = R.id.articleQuantity;
      TextView articleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (articleQuantity == null) {
        break missingId;
      }

      id = R.id.articleUnityPrice;
      TextView articleUnityPrice = ViewBindings.findChildViewById(rootView, id);
      if (articleUnityPrice == null) {
        break missingId;
      }

      id = R.id.bundleComponentConstraintLayout;
      ConstraintLayout bundleComponentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleComponentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bundleComponentRecycler;
      // Only the RecyclerView itself is bound; this binding sets no adapter and no layout manager
      // on it.
      RecyclerView bundleComponentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bundleComponentRecycler == null) {
        break missingId;
      }

      id = R.id.bundleComponentRecyclerArrow;
      AppCompatImageView bundleComponentRecyclerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bundleComponentRecyclerArrow == null) {
        break missingId;
      }

      id = R.id.depositContent;
      ConstraintLayout depositContent = ViewBindings.findChildViewById(rootView, id);
      if (depositContent == null) {
        break missingId;
      }

      id = R.id.depositLabel;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      id = R.id.ecoTaxProductTotal;
      TextView ecoTaxProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (ecoTaxProductTotal == null) {
        break missingId;
      }

      id = R.id.packageContent;
      ConstraintLayout packageContent = ViewBindings.findChildViewById(rootView, id);
      if (packageContent == null) {
        break missingId;
      }

      id = R.id.productDepositImage;
      ImageView productDepositImage = ViewBindings.findChildViewById(rootView, id);
      if (productDepositImage == null) {
        break missingId;
      }

      id = R.id.productDepositName;
      TextView productDepositName = ViewBindings.findChildViewById(rootView, id);
      if (productDepositName == null) {
        break missingId;
      }

      id = R.id.productDepositPrice;
      TextView productDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDepositPrice == null) {
        break missingId;
      }

      id = R.id.productDepositQuantity;
      TextView productDepositQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productDepositQuantity == null) {
        break missingId;
      }

      id = R.id.productDepositRef;
      TextView productDepositRef = ViewBindings.findChildViewById(rootView, id);
      if (productDepositRef == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOutOfOfferFlag;
      TextView productOutOfOfferFlag = ViewBindings.findChildViewById(rootView, id);
      if (productOutOfOfferFlag == null) {
        break missingId;
      }

      id = R.id.productRef;
      TextView productRef = ViewBindings.findChildViewById(rootView, id);
      if (productRef == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.startIconColor;
      ImageView startIconColor = ViewBindings.findChildViewById(rootView, id);
      if (startIconColor == null) {
        break missingId;
      }

      id = R.id.summaryProductColorImage;
      CardView summaryProductColorImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryProductColorImage == null) {
        break missingId;
      }

      id = R.id.summaryProductColorName;
      TextView summaryProductColorName = ViewBindings.findChildViewById(rootView, id);
      if (summaryProductColorName == null) {
        break missingId;
      }

      id = R.id.topContent;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.totalArticlePrice;
      TextView totalArticlePrice = ViewBindings.findChildViewById(rootView, id);
      if (totalArticlePrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if rootView is not a ConstraintLayout, for instance when bind is given the root of a
      // different layout.
      return new CartSummaryProductBinding((ConstraintLayout) rootView, BundleComponentLabel,
          articleQuantity, articleUnityPrice, bundleComponentConstraintLayout,
          bundleComponentRecycler, bundleComponentRecyclerArrow, depositContent, depositLabel,
          ecoTaxProductTotal, packageContent, productDepositImage, productDepositName,
          productDepositPrice, productDepositQuantity, productDepositRef, productImage,
          productName, productOutOfOfferFlag, productRef, startIcon, startIconColor,
          summaryProductColorImage, summaryProductColorName, topContent, totalArticlePrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so that the
    // message identifies the view. An id that these resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message joins the fixed prefix
    // with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
