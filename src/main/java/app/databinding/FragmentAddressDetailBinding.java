/*
 * Wraps a view tree inflated from the fragment_address_detail layout and keeps typed references to
 * its views: a toolbar, a civility spinner and its label, pairs of TextInputLayout and
 * TextInputEditText for label, first and last name, address, complement, zip code, city, comment
 * and special mention, plus a SwipeRefreshLayout and a ScrollView. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already built view to bind; both
 * paths end in bind. bind looks up every view by id and builds the object only when all of them
 * are present, otherwise it throws. All fields are final and set once by the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

/**
 * Implements ViewBinding, so code typed against that interface reaches the layout root through
 * getRoot; every other view is reached through the public fields, none of which can be null once
 * bind has returned.
 */
public final class FragmentAddressDetailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object that was passed to bind,
     * narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText addressCityEdit;

    @NonNull
    public final TextInputLayout addressCityInputLayout;

    /**
     * Despite Spinner in its name this is a TextView; the actual spinner is addressCivilitySpinner
     * below.
     */
    @NonNull
    public final TextView addressCivilityLabelSpinner;

    @NonNull
    public final Spinner addressCivilitySpinner;

    @NonNull
    public final TextInputEditText addressCommentEdit;

    @NonNull
    public final TextInputLayout addressCommentInputLayout;

    @NonNull
    public final TextInputEditText addressComplementEdit;

    @NonNull
    public final TextInputLayout addressComplementInputLayout;

    @NonNull
    public final Toolbar addressDetailToolbar;

    @NonNull
    public final TextInputEditText addressEdit;

    @NonNull
    public final TextInputEditText addressFirstNameEdit;

    @NonNull
    public final TextInputLayout addressFirstNameInputLayout;

    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final TextInputEditText addressLabelEdit;

    @NonNull
    public final TextInputLayout addressLabelInputLayout;

    @NonNull
    public final TextInputEditText addressLastNameEdit;

    @NonNull
    public final TextInputLayout addressLastNameInputLayout;

    @NonNull
    public final SwipeRefreshLayout addressLoadingView;

    @NonNull
    public final TextInputEditText addressSpecialMentionEdit;

    @NonNull
    public final TextInputLayout addressSpecialMentionInputLayout;

    @NonNull
    public final TextInputEditText addressZipCodeEdit;

    @NonNull
    public final TextInputLayout addressZipCodeInputLayout;

    @NonNull
    public final ScrollView scrollingContent;

    /**
     * Private, so instances come only from bind; it stores each argument as given and checks
     * nothing, relying on bind having rejected every null before calling it.
     */
    private FragmentAddressDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText addressCityEdit,
            @NonNull TextInputLayout addressCityInputLayout,
            @NonNull TextView addressCivilityLabelSpinner, @NonNull Spinner addressCivilitySpinner,
            @NonNull TextInputEditText addressCommentEdit,
            @NonNull TextInputLayout addressCommentInputLayout,
            @NonNull TextInputEditText addressComplementEdit,
            @NonNull TextInputLayout addressComplementInputLayout,
            @NonNull Toolbar addressDetailToolbar, @NonNull TextInputEditText addressEdit,
            @NonNull TextInputEditText addressFirstNameEdit,
            @NonNull TextInputLayout addressFirstNameInputLayout,
            @NonNull TextInputLayout addressInputLayout, @NonNull TextInputEditText addressLabelEdit,
            @NonNull TextInputLayout addressLabelInputLayout,
            @NonNull TextInputEditText addressLastNameEdit,
            @NonNull TextInputLayout addressLastNameInputLayout,
            @NonNull SwipeRefreshLayout addressLoadingView,
            @NonNull TextInputEditText addressSpecialMentionEdit,
            @NonNull TextInputLayout addressSpecialMentionInputLayout,
            @NonNull TextInputEditText addressZipCodeEdit,
            @NonNull TextInputLayout addressZipCodeInputLayout, @NonNull ScrollView scrollingContent) {
        this.rootView = rootView;
        this.addressCityEdit = addressCityEdit;
        this.addressCityInputLayout = addressCityInputLayout;
        this.addressCivilityLabelSpinner = addressCivilityLabelSpinner;
        this.addressCivilitySpinner = addressCivilitySpinner;
        this.addressCommentEdit = addressCommentEdit;
        this.addressCommentInputLayout = addressCommentInputLayout;
        this.addressComplementEdit = addressComplementEdit;
        this.addressComplementInputLayout = addressComplementInputLayout;
        this.addressDetailToolbar = addressDetailToolbar;
        this.addressEdit = addressEdit;
        this.addressFirstNameEdit = addressFirstNameEdit;
        this.addressFirstNameInputLayout = addressFirstNameInputLayout;
        this.addressInputLayout = addressInputLayout;
        this.addressLabelEdit = addressLabelEdit;
        this.addressLabelInputLayout = addressLabelInputLayout;
        this.addressLastNameEdit = addressLastNameEdit;
        this.addressLastNameInputLayout = addressLastNameInputLayout;
        this.addressLoadingView = addressLoadingView;
        this.addressSpecialMentionEdit = addressSpecialMentionEdit;
        this.addressSpecialMentionInputLayout = addressSpecialMentionInputLayout;
        this.addressZipCodeEdit = addressZipCodeEdit;
        this.addressZipCodeInputLayout = addressZipCodeInputLayout;
        this.scrollingContent = scrollingContent;
    }

    /**
     * Returns the stored root already typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: there is no parent to build layout params from, and the root is not
     * attached anywhere, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself, which bind
        // needs; with true it would return the parent instead. A non-null parent still supplies
        // layout params for the root, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_address_detail, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required ids, such as one inflated elsewhere,
     * and either returns a fully populated binding or throws, never returning null. rootView must
     * itself be a ConstraintLayout, or the cast at the end throws ClassCastException after all
     * lookups have succeeded.
     */
    @NonNull
    public static FragmentAddressDetailBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one ends the search.
        int id;
        // Each failed lookup leaves this labeled block with a single break; the only normal exit
        // is the return at its end, so reaching the code after the block always means a view was
        // absent.
        missingId: {
            // id lives outside the block so that after a break it still holds the id of the lookup
            // that failed.
            id = R.id.addressCityEdit;
            TextInputEditText addressCityEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressCityEdit == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are absent only the first one
            // reached is reported; if both addressCityEdit and addressCivilitySpinner are missing,
            // the message names addressCityEdit.
            id = R.id.addressCityInputLayout;
            TextInputLayout addressCityInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressCityInputLayout == null) {
                break missingId;
            }

            id = R.id.addressCivilityLabelSpinner;
            TextView addressCivilityLabelSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addressCivilityLabelSpinner == null) {
                break missingId;
            }

            id = R.id.addressCivilitySpinner;
            Spinner addressCivilitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (addressCivilitySpinner == null) {
                break missingId;
            }

            id = R.id.addressCommentEdit;
            TextInputEditText addressCommentEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressCommentEdit == null) {
                break missingId;
            }

            id = R.id.addressCommentInputLayout;
            TextInputLayout addressCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressCommentInputLayout == null) {
                break missingId;
            }

            id = R.id.addressComplementEdit;
            TextInputEditText addressComplementEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressComplementEdit == null) {
                break missingId;
            }

            id = R.id.addressComplementInputLayout;
            TextInputLayout addressComplementInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressComplementInputLayout == null) {
                break missingId;
            }

            id = R.id.addressDetailToolbar;
            Toolbar addressDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailToolbar == null) {
                break missingId;
            }

            id = R.id.addressEdit;
            TextInputEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.addressFirstNameEdit;
            TextInputEditText addressFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressFirstNameEdit == null) {
                break missingId;
            }

            id = R.id.addressFirstNameInputLayout;
            TextInputLayout addressFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressFirstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.addressInputLayout;
            TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }

            id = R.id.addressLabelEdit;
            TextInputEditText addressLabelEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressLabelEdit == null) {
                break missingId;
            }

            id = R.id.addressLabelInputLayout;
            TextInputLayout addressLabelInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLabelInputLayout == null) {
                break missingId;
            }

            id = R.id.addressLastNameEdit;
            TextInputEditText addressLastNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressLastNameEdit == null) {
                break missingId;
            }

            id = R.id.addressLastNameInputLayout;
            TextInputLayout addressLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLastNameInputLayout == null) {
                break missingId;
            }

            id = R.id.addressLoadingView;
            // The generic return type of findChildViewById is inferred from the declared
            // SwipeRefreshLayout, so a view of another type with this id fails here with
            // ClassCastException instead of being reported as missing.
            SwipeRefreshLayout addressLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (addressLoadingView == null) {
                break missingId;
            }

            id = R.id.addressSpecialMentionEdit;
            TextInputEditText addressSpecialMentionEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressSpecialMentionEdit == null) {
                break missingId;
            }

            id = R.id.addressSpecialMentionInputLayout;
            TextInputLayout addressSpecialMentionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressSpecialMentionInputLayout == null) {
                break missingId;
            }

            id = R.id.addressZipCodeEdit;
            TextInputEditText addressZipCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressZipCodeEdit == null) {
                break missingId;
            }

            id = R.id.addressZipCodeInputLayout;
            TextInputLayout addressZipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressZipCodeInputLayout == null) {
                break missingId;
            }

            id = R.id.scrollingContent;
            ScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollingContent == null) {
                break missingId;
            }

            // Every view was found; the root is cast here and the views are passed in constructor
            // order, which must be kept exactly because many neighbours share a type and a swapped
            // pair would still compile.
            return new FragmentAddressDetailBinding((ConstraintLayout) rootView, addressCityEdit,
                    addressCityInputLayout, addressCivilityLabelSpinner, addressCivilitySpinner,
                    addressCommentEdit, addressCommentInputLayout, addressComplementEdit,
                    addressComplementInputLayout, addressDetailToolbar, addressEdit,
                    addressFirstNameEdit, addressFirstNameInputLayout, addressInputLayout,
                    addressLabelEdit, addressLabelInputLayout, addressLastNameEdit,
                    addressLastNameInputLayout, addressLoadingView, addressSpecialMentionEdit,
                    addressSpecialMentionInputLayout, addressZipCodeEdit, addressZipCodeInputLayout,
                    scrollingContent);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so if
        // addressZipCodeEdit is the first view absent, the message ends with
        // id/addressZipCodeEdit.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is reported as an unchecked NullPointerException rather than a null return, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
