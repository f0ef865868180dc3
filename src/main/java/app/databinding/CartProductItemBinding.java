/*
 * Resolves and holds the views of one cart product row, rooted at a FrameLayout, plus a nested
 * ColorCartProductBinding built from the view found at productColorSelected. Control flows one
 * way: either inflate builds the row from its layout resource and passes it to bind, or a caller
 * passes an existing row to bind directly. bind looks up every child by id in a fixed order and
 * constructs the binding only once all are present. The first absent id stops the lookup and
 * raises a NullPointerException naming that resource, and no state is shared between instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.torleria.view.extensions.BackAwareQuantityEditText;

/**
 * The private constructor means instances come only from bind, directly or through inflate, so
 * every public field has passed a null check before it is stored and can be read without one.
 */
public final class CartProductItemBinding implements ViewBinding {
    /**
     * Stored as the FrameLayout that bind cast rootView to; it is the same object the caller
     * passed in, only viewed through a narrower type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Capitalized exactly like its id, R.id.BundleComponentLabel. Because uppercase letters have
     * lower character codes than lowercase ones, this field sorts first by name and is the first
     * lookup in bind.
     */
    @NonNull
    public final AppCompatTextView BundleComponentLabel;

    @NonNull
    public final ConstraintLayout actionContent;

    @NonNull
    public final AppCompatImageButton addOneQuantity;

    /**
     * Its declared type is the project class BackAwareQuantityEditText, so the layout must place
     * that class or a subclass at R.id.articleQuantity; any other view class there fails the
     * implicit cast in bind with a ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final BackAwareQuantityEditText articleQuantity;

    @NonNull
    public final AppCompatTextView articleUnityPrice;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final ConstraintLayout bundleComponentConstraintLayout;

    /**
     * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView bundleComponentRecycler;

    @NonNull
    public final AppCompatImageButton bundleComponentRecyclerArrow;

    @NonNull
    public final ConstraintLayout depositContent;

    @NonNull
    public final AppCompatTextView depositLabel;

    @NonNull
    public final AppCompatTextView ecoTaxProductTotal;

    @NonNull
    public final AppCompatButton leftAction;

    @NonNull
    public final ConstraintLayout packageContent;

    @NonNull
    public final AppCompatImageView productBrandImage;

    /**
     * A binding rather than a view: bind finds the view at R.id.productColorSelected, passes it to
     * ColorCartProductBinding.bind and stores the result here, so the views of that subtree are
     * read through this object.
     */
    @NonNull
    public final ColorCartProductBinding productColorSelected;

    @NonNull
    public final AppCompatImageView productDepositImage;

    @NonNull
    public final AppCompatTextView productDepositName;

    @NonNull
    public final AppCompatTextView productDepositPrice;

    @NonNull
    public final AppCompatTextView productDepositQuantity;

    @NonNull
    public final AppCompatTextView productDepositRef;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView productName;

    @NonNull
    public final AppCompatTextView productOutOfOfferFlag;

    @NonNull
    public final AppCompatTextView productRef;

    @NonNull
    public final AppCompatTextView productStockDeliveryAvailable;

    @NonNull
    public final AppCompatTextView productStockPickupAvailable;

    @NonNull
    public final AppCompatTextView purchaseIncentive;

    @NonNull
    public final AppCompatTextView quantityProblemCartLabel;

    @NonNull
    public final AppCompatImageButton removeOneQuantity;

    @NonNull
    public final AppCompatButton rightAction;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatTextView superBundleState;

    @NonNull
    public final ConstraintLayout topContent;

    /**
     * Looked up last in bind, so its id is reported only when every other required view is
     * present.
     */
    @NonNull
    public final AppCompatTextView totalArticlePrice;

    /**
     * Parameters are positional and bind passes them in this exact order. Many share the type
     * AppCompatTextView or ConstraintLayout, so swapping two of the same type still compiles but
     * wires a field to the wrong view; an added view needs a field, a parameter here, an
     * assignment and a matching argument in bind.
     */
    private CartProductItemBinding(@NonNull FrameLayout rootView,
                                   @NonNull AppCompatTextView BundleComponentLabel,
                                   @NonNull ConstraintLayout actionContent,
                                   @NonNull AppCompatImageButton addOneQuantity,
                                   @NonNull BackAwareQuantityEditText articleQuantity,
                                   @NonNull AppCompatTextView articleUnityPrice,
                                   @NonNull ConstraintLayout bottomContent,
                                   @NonNull ConstraintLayout bundleComponentConstraintLayout,
                                   @NonNull RecyclerView bundleComponentRecycler,
                                   @NonNull AppCompatImageButton bundleComponentRecyclerArrow,
                                   @NonNull ConstraintLayout depositContent,
                                   @NonNull AppCompatTextView depositLabel,
                                   @NonNull AppCompatTextView ecoTaxProductTotal,
                                   @NonNull AppCompatButton leftAction,
                                   @NonNull ConstraintLayout packageContent,
                                   @NonNull AppCompatImageView productBrandImage,
                                   @NonNull ColorCartProductBinding productColorSelected,
                                   @NonNull AppCompatImageView productDepositImage,
                                   @NonNull AppCompatTextView productDepositName,
                                   @NonNull AppCompatTextView productDepositPrice,
                                   @NonNull AppCompatTextView productDepositQuantity,
                                   @NonNull AppCompatTextView productDepositRef,
                                   @NonNull AppCompatImageView productImage,
                                   @NonNull AppCompatTextView productName,
                                   @NonNull AppCompatTextView productOutOfOfferFlag,
                                   @NonNull AppCompatTextView productRef,
                                   @NonNull AppCompatTextView productStockDeliveryAvailable,
                                   @NonNull AppCompatTextView productStockPickupAvailable,
                                   @NonNull AppCompatTextView purchaseIncentive,
                                   @NonNull AppCompatTextView quantityProblemCartLabel,
                                   @NonNull AppCompatImageButton removeOneQuantity,
                                   @NonNull AppCompatButton rightAction,
                                   @NonNull AppCompatImageView startIcon,
                                   @NonNull AppCompatTextView superBundleState,
                                   @NonNull ConstraintLayout topContent,
                                   @NonNull AppCompatTextView totalArticlePrice) {
        // No checks are made here; the values are non-null only because bind, the sole caller,
        // reaches this constructor after every lookup has returned a view.
        this.rootView = rootView;
        this.BundleComponentLabel = BundleComponentLabel;
        this.actionContent = actionContent;
        this.addOneQuantity = addOneQuantity;
        this.articleQuantity = articleQuantity;
        this.articleUnityPrice = articleUnityPrice;
        this.bottomContent = bottomContent;
        this.bundleComponentConstraintLayout = bundleComponentConstraintLayout;
        this.bundleComponentRecycler = bundleComponentRecycler;
        this.bundleComponentRecyclerArrow = bundleComponentRecyclerArrow;
        this.depositContent = depositContent;
        this.depositLabel = depositLabel;
        this.ecoTaxProductTotal = ecoTaxProductTotal;
        this.leftAction = leftAction;
        this.packageContent = packageContent;
        this.productBrandImage = productBrandImage;
        this.productColorSelected = productColorSelected;
        this.productDepositImage = productDepositImage;
        this.productDepositName = productDepositName;
        this.productDepositPrice = productDepositPrice;
        this.productDepositQuantity = productDepositQuantity;
        this.productDepositRef = productDepositRef;
        this.productImage = productImage;
        this.productName = productName;
        this.productOutOfOfferFlag = productOutOfOfferFlag;
        this.productRef = productRef;
        this.productStockDeliveryAvailable = productStockDeliveryAvailable;
        this.productStockPickupAvailable = productStockPickupAvailable;
        this.purchaseIncentive = purchaseIncentive;
        this.quantityProblemCartLabel = quantityProblemCartLabel;
        this.removeOneQuantity = removeOneQuantity;
        this.rightAction = rightAction;
        this.startIcon = startIcon;
        this.superBundleState = superBundleState;
        this.topContent = topContent;
        this.totalArticlePrice = totalArticlePrice;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns FrameLayout, so callers can use
     * frame-specific methods without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the inflater has no parent to build layout params
     * from and layout attributes on the row's root are not applied; use the three-argument form
     * when the eventual parent is known.
     */
    @NonNull
    public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false regardless of attachToParent, so inflate returns the row
        // itself rather than parent, which is the view bind expects as its root; parent, when
        // given, still supplies layout params. Attaching is then done separately with addView,
        // which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_item_cart_product, parent, false);
        if (attachToParent) {
            // Runs before bind, so when a required child id is absent the row is already added to
            // parent by the time bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree, so a caller holding a row view can build a binding
     * without inflating again. rootView must be a FrameLayout and must contain every id looked up
     * below, or the method throws before returning anything.
     */
    @NonNull
    public static CartProductItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, when a lookup returns null, it still holds that
        // view's id as control falls out of the block to the throw. Its final value is read only
        // on that failure path.
        int id;
        // Nothing breaks out of this block by name; it is left only by falling through its end
        // when some lookup returns null, while the success path returns from inside the innermost
        // if.
        missingId:
        {
            // Lookups run in the character-code order of the field names, and that order decides
            // which id is reported when several are absent. For example, if neither depositLabel
            // nor topContent exists under rootView, the message names depositLabel, because it is
            // checked earlier and the later lookups never run.
            id = R.id.BundleComponentLabel;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. Its result is generic, so if a view exists with the id but is of another class,
            // the implicit cast at this assignment throws ClassCastException rather than reaching
            // the missing-view exception.
            AppCompatTextView BundleComponentLabel = ViewBindings.findChildViewById(rootView, id);
            if (BundleComponentLabel != null) {
                id = R.id.actionContent;
                ConstraintLayout actionContent = ViewBindings.findChildViewById(rootView, id);
                if (actionContent != null) {
                    id = R.id.addOneQuantity;
                    AppCompatImageButton addOneQuantity = ViewBindings.findChildViewById(rootView, id);
                    if (addOneQuantity != null) {
                        id = R.id.articleQuantity;
                        BackAwareQuantityEditText articleQuantity = ViewBindings.findChildViewById(rootView, id);
                        if (articleQuantity != null) {
                            id = R.id.articleUnityPrice;
                            AppCompatTextView articleUnityPrice = ViewBindings.findChildViewById(rootView, id);
                            if (articleUnityPrice != null) {
                                id = R.id.bottomContent;
                                ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
                                if (bottomContent != null) {
                                    id = R.id.bundleComponentConstraintLayout;
                                    ConstraintLayout bundleComponentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (bundleComponentConstraintLayout != null) {
                                        id = R.id.bundleComponentRecycler;
                                        RecyclerView bundleComponentRecycler = ViewBindings.findChildViewById(rootView, id);
                                        if (bundleComponentRecycler != null) {
                                            id = R.id.bundleComponentRecyclerArrow;
                                            AppCompatImageButton bundleComponentRecyclerArrow = ViewBindings.findChildViewById(rootView, id);
                                            if (bundleComponentRecyclerArrow != null) {
                                                id = R.id.depositContent;
                                                ConstraintLayout depositContent = ViewBindings.findChildViewById(rootView, id);
                                                if (depositContent != null) {
                                                    id = R.id.depositLabel;
                                                    AppCompatTextView depositLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (depositLabel != null) {
                                                        id = R.id.ecoTaxProductTotal;
                                                        AppCompatTextView ecoTaxProductTotal = ViewBindings.findChildViewById(rootView, id);
                                                        if (ecoTaxProductTotal != null) {
                                                            id = R.id.leftAction;
                                                            AppCompatButton leftAction = ViewBindings.findChildViewById(rootView, id);
                                                            if (leftAction != null) {
                                                                id = R.id.packageContent;
                                                                ConstraintLayout packageContent = ViewBindings.findChildViewById(rootView, id);
                                                                if (packageContent != null) {
                                                                    id = R.id.productBrandImage;
                                                                    AppCompatImageView productBrandImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (productBrandImage != null) {
                                                                        id = R.id.productColorSelected;
                                                                        // Kept as a plain View because it is not stored
                                                                        // itself; only the binding built from it is.
                                                                        View productColorSelected = ViewBindings.findChildViewById(rootView, id);
                                                                        if (productColorSelected != null) {
                                                                            // The nested bind runs here, in the middle of the
                                                                            // sequence, so any exception it throws for its own
                                                                            // subtree propagates straight out of this method
                                                                            // even when later ids here are also absent, and the
                                                                            // throw at the end of this method is not reached in
                                                                            // that case.
                                                                            ColorCartProductBinding binding1 = ColorCartProductBinding.bind(productColorSelected);
                                                                            id = R.id.productDepositImage;
                                                                            AppCompatImageView productDepositImage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (productDepositImage != null) {
                                                                                id = R.id.productDepositName;
                                                                                AppCompatTextView productDepositName = ViewBindings.findChildViewById(rootView, id);
                                                                                if (productDepositName != null) {
                                                                                    id = R.id.productDepositPrice;
                                                                                    AppCompatTextView productDepositPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (productDepositPrice != null) {
                                                                                        id = R.id.productDepositQuantity;
                                                                                        AppCompatTextView productDepositQuantity = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (productDepositQuantity != null) {
                                                                                            id = R.id.productDepositRef;
                                                                                            AppCompatTextView productDepositRef = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (productDepositRef != null) {
                                                                                                id = R.id.productImage;
                                                                                                AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (productImage != null) {
                                                                                                    id = R.id.productName;
                                                                                                    AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (productName != null) {
                                                                                                        id = R.id.productOutOfOfferFlag;
                                                                                                        AppCompatTextView productOutOfOfferFlag = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (productOutOfOfferFlag != null) {
                                                                                                            id = R.id.productRef;
                                                                                                            AppCompatTextView productRef = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (productRef != null) {
                                                                                                                id = R.id.productStockDeliveryAvailable;
                                                                                                                AppCompatTextView productStockDeliveryAvailable = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (productStockDeliveryAvailable != null) {
                                                                                                                    id = R.id.productStockPickupAvailable;
                                                                                                                    AppCompatTextView productStockPickupAvailable = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (productStockPickupAvailable != null) {
                                                                                                                        id = R.id.purchaseIncentive;
                                                                                                                        AppCompatTextView purchaseIncentive = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (purchaseIncentive != null) {
                                                                                                                            id = R.id.quantityProblemCartLabel;
                                                                                                                            AppCompatTextView quantityProblemCartLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (quantityProblemCartLabel != null) {
                                                                                                                                id = R.id.removeOneQuantity;
                                                                                                                                AppCompatImageButton removeOneQuantity = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (removeOneQuantity != null) {
                                                                                                                                    id = R.id.rightAction;
                                                                                                                                    AppCompatButton rightAction = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (rightAction != null) {
                                                                                                                                        id = R.id.startIcon;
                                                                                                                                        AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (startIcon != null) {
                                                                                                                                            id = R.id.superBundleState;
                                                                                                                                            AppCompatTextView superBundleState = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (superBundleState != null) {
                                                                                                                                                id = R.id.topContent;
                                                                                                                                                ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (topContent != null) {
                                                                                                                                                    id = R.id.totalArticlePrice;
                                                                                                                                                    AppCompatTextView totalArticlePrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (totalArticlePrice != null) {
                                                                                                                                                        // Reached only when all lookups succeeded. The cast
                                                                                                                                                        // to FrameLayout is the last step, so a root of the
                                                                                                                                                        // wrong class with a missing child reports the
                                                                                                                                                        // missing child, and with every child present fails
                                                                                                                                                        // with ClassCastException. binding1 fills the
                                                                                                                                                        // productColorSelected slot, matching the
                                                                                                                                                        // constructor's parameter order.
                                                                                                                                                        return new CartProductItemBinding((FrameLayout) rootView, BundleComponentLabel, actionContent, addOneQuantity, articleQuantity, articleUnityPrice, bottomContent, bundleComponentConstraintLayout, bundleComponentRecycler, bundleComponentRecyclerArrow, depositContent, depositLabel, ecoTaxProductTotal, leftAction, packageContent, productBrandImage, binding1, productDepositImage, productDepositName, productDepositPrice, productDepositQuantity, productDepositRef, productImage, productName, productOutOfOfferFlag, productRef, productStockDeliveryAvailable, productStockPickupAvailable, purchaseIncentive, quantityProblemCartLabel, removeOneQuantity, rightAction, startIcon, superBundleState, topContent, totalArticlePrice);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the absent view. getResourceName
        // returns the full package:type/entry form, so a missing actionContent gives a message
        // ending in id/actionContent.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // No binding object exists yet at this point, so a caller that catches this exception is
        // never left holding a partly wired instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
