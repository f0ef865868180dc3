/*
 * Binds the views of the fragment_edit_informations layout to typed fields, so one object gives
 * access to the toolbar, the cards, the loading views and the cell phone, email and invoice
 * address views. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each of its 19 ids in a fixed order and builds the object only when all of them are found.
 * The first id that is not found stops the lookups and throws with that id's resource name. Once
 * built, every field holds a non-null view found under the one root returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

/**
 * Instances come only from bind, through the private constructor, so any reference to this class
 * means every listed view was found under getRoot().
 */
public final class EditInformationsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Toolbar aboutToolbar;

    @androidx.annotation.NonNull
    public final CardView cardView2;

    @androidx.annotation.NonNull
    public final CardView cardView3;

    @androidx.annotation.NonNull
    public final CardView cardView5;

    @androidx.annotation.NonNull
    public final AppCompatTextView dataMandatory;

    @androidx.annotation.NonNull
    public final FrameLayout loadingContent;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout myInfoLoadingView;

    @androidx.annotation.NonNull
    public final ImageView userProfileCellPhoneNumberEdit;

    @androidx.annotation.NonNull
    public final TextInputEditText userProfileCellPhoneNumberEditValue;

    @androidx.annotation.NonNull
    public final TextView userProfileCellPhoneNumberTitle;

    /**
     * Despite the shared prefix, this field is the TextInputLayout, while
     * userProfileCellPhoneNumberEditValue holds the TextInputEditText; the types, not the names,
     * tell them apart.
     */
    @androidx.annotation.NonNull
    public final TextInputLayout userProfileCellPhoneNumberValue;

    @androidx.annotation.NonNull
    public final ImageView userProfileEmailEdit;

    @androidx.annotation.NonNull
    public final TextView userProfileEmailTitle;

    @androidx.annotation.NonNull
    public final TextInputLayout userProfileEmailValue;

    @androidx.annotation.NonNull
    public final TextView userProfileInvoiceAddress;

    @androidx.annotation.NonNull
    public final TextView userProfileInvoiceAddressTitle;

    @androidx.annotation.NonNull
    public final TextView userProfileInvoiceName;

    @androidx.annotation.NonNull
    public final TextInputEditText userProfilePhoneEmailValueEdit;

    @androidx.annotation.NonNull
    public final AppCompatTextView warningMessageAddress;

    /**
     * Private so that bind is its only caller. Neighbouring parameters share types (three
     * CardViews, several TextViews, two TextInputEditTexts), so swapping arguments here or in bind
     * would still compile while binding the wrong views.
     */
    private EditInformationsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Toolbar aboutToolbar,
            @androidx.annotation.NonNull CardView cardView2,
            @androidx.annotation.NonNull CardView cardView3,
            @androidx.annotation.NonNull CardView cardView5,
            @androidx.annotation.NonNull AppCompatTextView dataMandatory,
            @androidx.annotation.NonNull FrameLayout loadingContent,
            @androidx.annotation.NonNull SwipeRefreshLayout myInfoLoadingView,
            @androidx.annotation.NonNull ImageView userProfileCellPhoneNumberEdit,
            @androidx.annotation.NonNull TextInputEditText userProfileCellPhoneNumberEditValue,
            @androidx.annotation.NonNull TextView userProfileCellPhoneNumberTitle,
            @androidx.annotation.NonNull TextInputLayout userProfileCellPhoneNumberValue,
            @androidx.annotation.NonNull ImageView userProfileEmailEdit,
            @androidx.annotation.NonNull TextView userProfileEmailTitle,
            @androidx.annotation.NonNull TextInputLayout userProfileEmailValue,
            @androidx.annotation.NonNull TextView userProfileInvoiceAddress,
            @androidx.annotation.NonNull TextView userProfileInvoiceAddressTitle,
            @androidx.annotation.NonNull TextView userProfileInvoiceName,
            @androidx.annotation.NonNull TextInputEditText userProfilePhoneEmailValueEdit,
            @androidx.annotation.NonNull AppCompatTextView warningMessageAddress) {
        // Plain assignments with no checks; the non-null guarantee rests on bind testing each
        // lookup before this constructor runs.
        this.rootView = rootView;
        this.aboutToolbar = aboutToolbar;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView5 = cardView5;
        this.dataMandatory = dataMandatory;
        this.loadingContent = loadingContent;
        this.myInfoLoadingView = myInfoLoadingView;
        this.userProfileCellPhoneNumberEdit = userProfileCellPhoneNumberEdit;
        this.userProfileCellPhoneNumberEditValue = userProfileCellPhoneNumberEditValue;
        this.userProfileCellPhoneNumberTitle = userProfileCellPhoneNumberTitle;
        this.userProfileCellPhoneNumberValue = userProfileCellPhoneNumberValue;
        this.userProfileEmailEdit = userProfileEmailEdit;
        this.userProfileEmailTitle = userProfileEmailTitle;
        this.userProfileEmailValue = userProfileEmailValue;
        this.userProfileInvoiceAddress = userProfileInvoiceAddress;
        this.userProfileInvoiceAddressTitle = userProfileInvoiceAddressTitle;
        this.userProfileInvoiceName = userProfileInvoiceName;
        this.userProfilePhoneEmailValueEdit = userProfilePhoneEmailValueEdit;
        this.warningMessageAddress = warningMessageAddress;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, typed as ConstraintLayout, which satisfies the
        // ViewBinding contract.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditInformationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView is called
     * directly and needs a real parent.
     */
    @androidx.annotation.NonNull
    public static EditInformationsBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets LayoutInflater build layout params suited to
        // that parent, and leaves attaching to the next step.
        View root = inflater.inflate(R.layout.fragment_edit_informations, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, the inflated root has already been
            // added to the parent.
            parent.addView(root);
        }
        // An inflated root goes through the same checks as a view passed to bind directly.
        return bind(root);
    }

    /**
     * Looks up the ids in the order of the fields and returns on success. On a missing view it
     * throws NullPointerException naming the first missing id; later ids are never checked.
     */
    @androidx.annotation.NonNull
    public static EditInformationsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers the last looked-up id so a missing view can be reported by name.
        int id;
        // The labeled block sends each failed lookup straight past the return with id still set to
        // the failing id. The success path returns inside the block, so the code after it runs
        // only for a missing view.
        missingId: {
            id = R.id.aboutToolbar;
            // findChildViewById returns null when no view with the id is found. The result is cast
            // to the local variable's type, so a view of another class under this id fails with
            // ClassCastException rather than the missing-view message.
            Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aboutToolbar == null) {
                break missingId;
            }

            // Example: if aboutToolbar is found but cardView2 is not, id is R.id.cardView2 at the
            // break, the error names cardView2, and cardView3 onward are never looked up.
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.cardView5;
            CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            // The resource id uses underscores (data_mandatory), so a failure message names that
            // id, not the field dataMandatory; the same holds for warning_message_address below.
            id = R.id.data_mandatory;
            AppCompatTextView dataMandatory = ViewBindings.findChildViewById(rootView, id);
            if (dataMandatory == null) {
                break missingId;
            }

            id = R.id.loadingContent;
            FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            id = R.id.myInfoLoadingView;
            SwipeRefreshLayout myInfoLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (myInfoLoadingView == null) {
                break missingId;
            }

            id = R.id.userProfileCellPhoneNumberEdit;
            ImageView userProfileCellPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (userProfileCellPhoneNumberEdit == null) {
                break missingId;
            }

            id = R.id.userProfileCellPhoneNumberEditValue;
            TextInputEditText userProfileCellPhoneNumberEditValue = ViewBindings.findChildViewById(rootView, id);
            if (userProfileCellPhoneNumberEditValue == null) {
                break missingId;
            }

            id = R.id.userProfileCellPhoneNumberTitle;
            TextView userProfileCellPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (userProfileCellPhoneNumberTitle == null) {
                break missingId;
            }

            id = R.id.userProfileCellPhoneNumberValue;
            TextInputLayout userProfileCellPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (userProfileCellPhoneNumberValue == null) {
                break missingId;
            }

            id = R.id.userProfileEmailEdit;
            ImageView userProfileEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (userProfileEmailEdit == null) {
                break missingId;
            }

            id = R.id.userProfileEmailTitle;
            TextView userProfileEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (userProfileEmailTitle == null) {
                break missingId;
            }

            id = R.id.userProfileEmailValue;
            TextInputLayout userProfileEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (userProfileEmailValue == null) {
                break missingId;
            }

            id = R.id.userProfileInvoiceAddress;
            TextView userProfileInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
            if (userProfileInvoiceAddress == null) {
                break missingId;
            }

            id = R.id.userProfileInvoiceAddressTitle;
            TextView userProfileInvoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (userProfileInvoiceAddressTitle == null) {
                break missingId;
            }

            id = R.id.userProfileInvoiceName;
            TextView userProfileInvoiceName = ViewBindings.findChildViewById(rootView, id);
            if (userProfileInvoiceName == null) {
                break missingId;
            }

            id = R.id.userProfilePhoneEmailValueEdit;
            TextInputEditText userProfilePhoneEmailValueEdit = ViewBindings.findChildViewById(rootView, id);
            if (userProfilePhoneEmailValueEdit == null) {
                break missingId;
            }

            id = R.id.warning_message_address;
            // Last lookup, reached only when all 18 before it have succeeded.
            AppCompatTextView warningMessageAddress = ViewBindings.findChildViewById(rootView, id);
            if (warningMessageAddress == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after every lookup passes, so a root of
            // another type fails here with ClassCastException.
            return new EditInformationsBinding((ConstraintLayout) rootView, aboutToolbar,
                    cardView2, cardView3, cardView5, dataMandatory, loadingContent,
                    myInfoLoadingView, userProfileCellPhoneNumberEdit,
                    userProfileCellPhoneNumberEditValue, userProfileCellPhoneNumberTitle,
                    userProfileCellPhoneNumberValue, userProfileEmailEdit, userProfileEmailTitle,
                    userProfileEmailValue, userProfileInvoiceAddress, userProfileInvoiceAddressTitle,
                    userProfileInvoiceName, userProfilePhoneEmailValueEdit, warningMessageAddress);
        }
        // getResourceName turns the int id into its full resource name (package, type and entry)
        // so the message is readable; it throws Resources.NotFoundException for an id those
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to a fixed prefix, for example the prefix followed by the full
        // resource name of cardView2 in the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
