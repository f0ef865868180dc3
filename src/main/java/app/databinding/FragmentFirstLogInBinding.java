/*
 * Binds the fragment_first_log_in layout, a ConstraintLayout holding three text input layouts,
 * three edit fields, a button, the store item's name, address and image, and several other text
 * and image views. inflate builds the tree and passes its root to bind. bind looks up all fourteen
 * views by id in a fixed order and calls the private constructor only once every lookup has
 * returned a view. The first missing id ends the search and is reported in a NullPointerException,
 * so a caller never receives a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class FragmentFirstLogInBinding implements ViewBinding {
    /**
     * Root of the inflated tree; private, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout cellPhoneNumberInputLayout;

    @NonNull
    public final AppCompatButton connectionButton;

    @NonNull
    public final TextInputEditText mailAddressConfirmEdit;

    @NonNull
    public final TextInputLayout mailAddressConfirmInputLayout;

    @NonNull
    public final TextInputEditText mailAddressEdit;

    @NonNull
    public final TextInputLayout mailAddressInputLayout;

    @NonNull
    public final TextInputEditText mainPhoneNumberEdit;

    @NonNull
    public final AppCompatTextView modifyStore;

    @NonNull
    public final AppCompatImageView pdbLogo;

    @NonNull
    public final AppCompatTextView pdbTextFirstCo;

    /**
     * The store item's address, image and name use plain TextView and ImageView types while the
     * other text and images use AppCompat classes; the typed lookups in bind must match these
     * declarations.
     */
    @NonNull
    public final TextView storeItemAddress;

    @NonNull
    public final ImageView storeItemImage;

    @NonNull
    public final TextView storeItemName;

    @NonNull
    public final TextView textView4;

    /**
     * Several parameters share a type (three TextInputEditText, three TextInputLayout, three
     * TextView), so a swapped argument still compiles but wires the wrong view to a field; the
     * order here matches the call at the end of bind.
     */
    private FragmentFirstLogInBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout cellPhoneNumberInputLayout,
            @NonNull AppCompatButton connectionButton,
            @NonNull TextInputEditText mailAddressConfirmEdit,
            @NonNull TextInputLayout mailAddressConfirmInputLayout,
            @NonNull TextInputEditText mailAddressEdit,
            @NonNull TextInputLayout mailAddressInputLayout,
            @NonNull TextInputEditText mainPhoneNumberEdit,
            @NonNull AppCompatTextView modifyStore,
            @NonNull AppCompatImageView pdbLogo,
            @NonNull AppCompatTextView pdbTextFirstCo,
            @NonNull TextView storeItemAddress,
            @NonNull ImageView storeItemImage,
            @NonNull TextView storeItemName,
            @NonNull TextView textView4
    ) {
        this.rootView = rootView;
        this.cellPhoneNumberInputLayout = cellPhoneNumberInputLayout;
        this.connectionButton = connectionButton;
        this.mailAddressConfirmEdit = mailAddressConfirmEdit;
        this.mailAddressConfirmInputLayout = mailAddressConfirmInputLayout;
        this.mailAddressEdit = mailAddressEdit;
        this.mailAddressInputLayout = mailAddressInputLayout;
        this.mainPhoneNumberEdit = mainPhoneNumberEdit;
        this.modifyStore = modifyStore;
        this.pdbLogo = pdbLogo;
        this.pdbTextFirstCo = pdbTextFirstCo;
        this.storeItemAddress = storeItemAddress;
        this.storeItemImage = storeItemImage;
        this.storeItemName = storeItemName;
        this.textView4 = textView4;
    }

    /**
     * Returns the root as a ConstraintLayout rather than the plain View that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstLogInBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstLogInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching with addView afterwards still lets parent shape the
        // root's layout params; attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_first_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstLogInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns to a typed local and the generic lookup casts to that type, so a
            // view of another class under this id throws ClassCastException rather than breaking
            // out.
            id = R.id.cellPhoneNumberInputLayout;
            TextInputLayout cellPhoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cellPhoneNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.connectionButton;
            AppCompatButton connectionButton = ViewBindings.findChildViewById(rootView, id);
            if (connectionButton == null) {
                break missingId;
            }

            id = R.id.mailAddressConfirmEdit;
            TextInputEditText mailAddressConfirmEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressConfirmEdit == null) {
                break missingId;
            }

            id = R.id.mailAddressConfirmInputLayout;
            TextInputLayout mailAddressConfirmInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressConfirmInputLayout == null) {
                break missingId;
            }

            id = R.id.mailAddressEdit;
            TextInputEditText mailAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressEdit == null) {
                break missingId;
            }

            id = R.id.mailAddressInputLayout;
            TextInputLayout mailAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressInputLayout == null) {
                break missingId;
            }

            id = R.id.mainPhoneNumberEdit;
            TextInputEditText mainPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (mainPhoneNumberEdit == null) {
                break missingId;
            }

            id = R.id.modifyStore;
            AppCompatTextView modifyStore = ViewBindings.findChildViewById(rootView, id);
            if (modifyStore == null) {
                break missingId;
            }

            id = R.id.pdbLogo;
            AppCompatImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
            if (pdbLogo == null) {
                break missingId;
            }

            // The id uses underscores, pdb_text_first_co, while the field is pdbTextFirstCo; the
            // lookup depends on the id as spelled in the layout.
            id = R.id.pdb_text_first_co;
            AppCompatTextView pdbTextFirstCo = ViewBindings.findChildViewById(rootView, id);
            if (pdbTextFirstCo == null) {
                break missingId;
            }

            id = R.id.storeItemAddress;
            TextView storeItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (storeItemAddress == null) {
                break missingId;
            }

            // Worked case: if the store image is absent, the eleven lookups before it have
            // succeeded, id stays storeItemImage, and the storeItemName and textView4 lookups
            // never run.
            id = R.id.storeItemImage;
            ImageView storeItemImage = ViewBindings.findChildViewById(rootView, id);
            if (storeItemImage == null) {
                break missingId;
            }

            id = R.id.storeItemName;
            TextView storeItemName = ViewBindings.findChildViewById(rootView, id);
            if (storeItemName == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentFirstLogInBinding((ConstraintLayout) rootView,
                    cellPhoneNumberInputLayout, connectionButton, mailAddressConfirmEdit,
                    mailAddressConfirmInputLayout, mailAddressEdit, mailAddressInputLayout,
                    mainPhoneNumberEdit, modifyStore, pdbLogo, pdbTextFirstCo, storeItemAddress,
                    storeItemImage, storeItemName, textView4);
        }
        // Only the break statements lead here; getResourceName turns the last id tried into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
