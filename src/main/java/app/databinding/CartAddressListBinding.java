/*
 * Wraps the inflated fragment_cart_address_list layout in typed, final references to its fourteen
 * child views plus its root. Callers either inflate the layout through one of the two inflate
 * methods, which both finish in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and builds the binding through the private
 * constructor only if all are found. Otherwise it throws, naming the first id that was not found.
 * Because every field is final, views are resolved once and never looked up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class CartAddressListBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
     * view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addressEmptyView;

    /**
     * Bound from the id addressListEmptyRecycler, not from an id matching this field's name, so
     * renaming that id in the layout requires the matching change in bind.
     */
    @NonNull
    public final EmptyRecyclerView addressListRecyclerView;

    @NonNull
    public final CardView addressListFilterField;

    @NonNull
    public final TextView addressListFilterTextView;

    /**
     * Bound from the id addressListToolbar, so an error for this view names that id rather than
     * the field.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatButton addressNextStepButton;

    /**
     * Bound from appBarLayout2; likewise frameLayout comes from frameLayout2 and progressBar from
     * contentLoadingProgressBar, and those ids, not the field names, appear in the missing-view
     * message.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton createNewAddressButton;

    @NonNull
    public final TextView emptyViewDescription;

    @NonNull
    public final ImageView emptyViewImage;

    @NonNull
    public final TextView emptyViewTitle;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout loadingContent;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     */
    private CartAddressListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout addressEmptyView,
                                   @NonNull EmptyRecyclerView addressListRecyclerView,
                                   @NonNull CardView addressListFilterField,
                                   @NonNull TextView addressListFilterTextView, @NonNull Toolbar toolbar,
                                   @NonNull AppCompatButton addressNextStepButton,
                                   @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBar,
                                   @NonNull MaterialButton createNewAddressButton,
                                   @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewImage,
                                   @NonNull TextView emptyViewTitle, @NonNull FrameLayout frameLayout,
                                   @NonNull FrameLayout loadingContent) {
        this.rootView = rootView;
        this.addressEmptyView = addressEmptyView;
        this.addressListRecyclerView = addressListRecyclerView;
        this.addressListFilterField = addressListFilterField;
        this.addressListFilterTextView = addressListFilterTextView;
        this.toolbar = toolbar;
        this.addressNextStepButton = addressNextStepButton;
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.createNewAddressButton = createNewAddressButton;
        this.emptyViewDescription = emptyViewDescription;
        this.emptyViewImage = emptyViewImage;
        this.emptyViewTitle = emptyViewTitle;
        this.frameLayout = frameLayout;
        this.loadingContent = loadingContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater cannot build layout params for the root and the
     * layout_ attributes on the root element are not applied until a caller adds the view to a
     * container.
     */
    @NonNull
    public static CartAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartAddressListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the returned view
        // is the layout root itself and not the parent; the parent is still passed so that
        // matching layout params are generated for the root.
        View root = inflater.inflate(R.layout.fragment_cart_address_list, parent, false);
        // Attaching requires a non-null parent: with attachToParent true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static CartAddressListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.addressEmptyView;
            // Each lookup casts its result, so a view of another class under this id throws
            // ClassCastException rather than producing the missing-view message.
            ConstraintLayout addressEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (addressEmptyView == null) {
                break missingId;
            }

            id = R.id.addressListEmptyRecycler;
            EmptyRecyclerView addressListRecyclerView = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (addressListRecyclerView == null) {
                break missingId;
            }

            id = R.id.addressListFilterField;
            CardView addressListFilterField = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (addressListFilterField == null) {
                break missingId;
            }

            id = R.id.addressListFilterTextView;
            TextView addressListFilterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressListFilterTextView == null) {
                break missingId;
            }

            id = R.id.addressListToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.addressNextStep;
            AppCompatButton addressNextStepButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (addressNextStepButton == null) {
                break missingId;
            }

            id = R.id.appBarLayout2;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentLoadingProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.createNewAddress;
            MaterialButton createNewAddressButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (createNewAddressButton == null) {
                break missingId;
            }

            id = R.id.emptyViewDesc;
            TextView emptyViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewDescription == null) {
                break missingId;
            }

            id = R.id.emptyViewImage;
            ImageView emptyViewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewImage == null) {
                break missingId;
            }

            id = R.id.emptyViewTitle;
            TextView emptyViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTitle == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.loadingContent;
            FrameLayout loadingContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast means a root that is not
            // a ConstraintLayout fails here with ClassCastException.
            return new CartAddressListBinding((ConstraintLayout) rootView, addressEmptyView,
                    addressListRecyclerView, addressListFilterField, addressListFilterTextView, toolbar,
                    addressNextStepButton, appBarLayout, progressBar, createNewAddressButton,
                    emptyViewDescription, emptyViewImage, emptyViewTitle, frameLayout, loadingContent);
        }
        // For example, if the first three lookups succeed and addressListFilterTextView is absent,
        // id still holds R.id.addressListFilterTextView, and getResourceName returns it in
        // package:id/addressListFilterTextView form.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate declare nothing; the text names
        // the id, not the Java field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
