/*
 * Binds the views of the fragment_product_detail_add_to_list layout to typed fields: quantity
 * buttons and field, two MaterialButtons, labels, a Spinner, a ProgressBar and two constraint
 * Groups. The inflate overloads inflate the layout and pass the root to bind. bind checks eleven
 * ids in a fixed order and builds the object only if every one is found. Unlike the other lookups,
 * containerLayout is the root itself cast to ConstraintLayout, so it and getRoot() always return
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * Built only through bind via the private constructor, so every public field refers to a view
 * under, or equal to, the root.
 */
public final class ProductDetailAddToListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageButton addOneQuantity;

    @androidx.annotation.NonNull
    public final EditText addToListQuantityEdit;

    @androidx.annotation.NonNull
    public final MaterialButton addToListValidate;

    @androidx.annotation.NonNull
    public final MaterialButton createAndAddToList;

    @androidx.annotation.NonNull
    public final TextView listChoiceLabel;

    /**
     * A constraint Group rather than a visible widget; bind still requires it to be present under
     * the root like any other view.
     */
    @androidx.annotation.NonNull
    public final Group listListGroup;

    @androidx.annotation.NonNull
    public final Spinner listListSpinner;

    @androidx.annotation.NonNull
    public final ProgressBar listLoading;

    @androidx.annotation.NonNull
    public final Group loadListListGroup;

    @androidx.annotation.NonNull
    public final TextView quantityToAddLabel;

    @androidx.annotation.NonNull
    public final ImageButton removeOneQuantity;

    /**
     * Holds the same ConstraintLayout as rootView, since bind passes that one cast value for both;
     * it is not looked up by id and cannot cause a missing-view error.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Private, called only by bind. Several parameters share types (two ImageButtons, two
     * MaterialButtons, two TextViews, two Groups), so a reordering would compile yet swap views.
     */
    private ProductDetailAddToListBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageButton addOneQuantity,
            @androidx.annotation.NonNull EditText addToListQuantityEdit,
            @androidx.annotation.NonNull MaterialButton addToListValidate,
            @androidx.annotation.NonNull MaterialButton createAndAddToList,
            @androidx.annotation.NonNull TextView listChoiceLabel,
            @androidx.annotation.NonNull Group listListGroup,
            @androidx.annotation.NonNull Spinner listListSpinner,
            @androidx.annotation.NonNull ProgressBar listLoading,
            @androidx.annotation.NonNull Group loadListListGroup,
            @androidx.annotation.NonNull TextView quantityToAddLabel,
            @androidx.annotation.NonNull ImageButton removeOneQuantity,
            @androidx.annotation.NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.addOneQuantity = addOneQuantity;
        this.addToListQuantityEdit = addToListQuantityEdit;
        this.addToListValidate = addToListValidate;
        this.createAndAddToList = createAndAddToList;
        this.listChoiceLabel = listChoiceLabel;
        this.listListGroup = listListGroup;
        this.listListSpinner = listListSpinner;
        this.listLoading = listLoading;
        this.loadListListGroup = loadListListGroup;
        this.quantityToAddLabel = quantityToAddLabel;
        this.removeOneQuantity = removeOneQuantity;
        this.containerLayout = containerLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProductDetailAddToListBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductDetailAddToListBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach false gives the root layout params for that parent without
        // adding it yet.
        View root = inflater.inflate(R.layout.fragment_product_detail_add_to_list, parent, false);
        if (attachToParent) {
            // The root is added before bind, so a failing bind leaves it already attached to the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductDetailAddToListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers the last looked-up id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to the failing id; the return inside the
        // block means the code after it runs only on failure.
        missingId: {
            id = R.id.addOneQuantity;
            // findChildViewById returns null for an id it cannot find; a view of the wrong class
            // is cast at this assignment and throws ClassCastException instead.
            ImageButton addOneQuantity = ViewBindings.findChildViewById(rootView, id);
            if (addOneQuantity == null) {
                break missingId;
            }

            id = R.id.addToListQuantityEdit;
            EditText addToListQuantityEdit = ViewBindings.findChildViewById(rootView, id);
            if (addToListQuantityEdit == null) {
                break missingId;
            }

            id = R.id.addToListValidate;
            MaterialButton addToListValidate = ViewBindings.findChildViewById(rootView, id);
            if (addToListValidate == null) {
                break missingId;
            }

            id = R.id.createAndAddToList;
            MaterialButton createAndAddToList = ViewBindings.findChildViewById(rootView, id);
            if (createAndAddToList == null) {
                break missingId;
            }

            id = R.id.listChoiceLabel;
            TextView listChoiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (listChoiceLabel == null) {
                break missingId;
            }

            id = R.id.listListGroup;
            // Example: if listChoiceLabel is found but listListGroup is not, id is
            // R.id.listListGroup at the break and listListSpinner onward are never looked up.
            Group listListGroup = ViewBindings.findChildViewById(rootView, id);
            if (listListGroup == null) {
                break missingId;
            }

            id = R.id.listListSpinner;
            Spinner listListSpinner = ViewBindings.findChildViewById(rootView, id);
            if (listListSpinner == null) {
                break missingId;
            }

            id = R.id.listLoading;
            ProgressBar listLoading = ViewBindings.findChildViewById(rootView, id);
            if (listLoading == null) {
                break missingId;
            }

            id = R.id.loadListListGroup;
            Group loadListListGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadListListGroup == null) {
                break missingId;
            }

            id = R.id.quantityToAddLabel;
            TextView quantityToAddLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityToAddLabel == null) {
                break missingId;
            }

            id = R.id.removeOneQuantity;
            ImageButton removeOneQuantity = ViewBindings.findChildViewById(rootView, id);
            if (removeOneQuantity == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // containerLayout is passed twice, first as rootView and last as the public field, so
            // both refer to one object.
            return new ProductDetailAddToListBinding(containerLayout, addOneQuantity,
                    addToListQuantityEdit, addToListValidate, createAndAddToList, listChoiceLabel,
                    listListGroup, listListSpinner, listLoading, loadListListGroup,
                    quantityToAddLabel, removeOneQuantity, containerLayout);
        }
        // Converts the failing int id into its full resource name so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
