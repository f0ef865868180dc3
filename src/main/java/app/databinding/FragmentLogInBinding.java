/*
 * Binds the fragment_log_in layout: a ConstraintLayout with a toolbar, a card view, card number
 * and password inputs, a login button, a text view bound as passwordForgottenButton, and a
 * FrameLayout with its own text view under the workflowError ids. inflate passes the new tree's
 * root to bind. bind looks the ten views up by id in a fixed order and builds the binding only if
 * each was found, throwing with the first missing id otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class FragmentLogInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText cardNumberEdit;

    @NonNull
    public final TextInputLayout cardNumberInputLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextInputEditText passwordEdit;

    /**
     * Typed as a plain TextView, so any TextView subclass in the layout is accepted under this id;
     * a view of another class would throw ClassCastException in bind.
     */
    @NonNull
    public final TextView passwordForgottenButton;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Container typed as FrameLayout; workflowErrorText is bound separately, so both ids must
     * exist for bind to succeed.
     */
    @NonNull
    public final FrameLayout workflowError;

    @NonNull
    public final TextView workflowErrorText;

    /**
     * Two TextInputEditText and two TextInputLayout parameters sit in this list, so swapping
     * same-typed arguments compiles but binds the wrong view; the order must match the call in
     * bind.
     */
    private FragmentLogInBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText cardNumberEdit,
            @NonNull TextInputLayout cardNumberInputLayout,
            @NonNull CardView cardView,
            @NonNull MaterialButton loginButton,
            @NonNull TextInputEditText passwordEdit,
            @NonNull TextView passwordForgottenButton,
            @NonNull TextInputLayout passwordInputLayout,
            @NonNull Toolbar toolbar,
            @NonNull FrameLayout workflowError,
            @NonNull TextView workflowErrorText
    ) {
        this.rootView = rootView;
        this.cardNumberEdit = cardNumberEdit;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.cardView = cardView;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.passwordForgottenButton = passwordForgottenButton;
        this.passwordInputLayout = passwordInputLayout;
        this.toolbar = toolbar;
        this.workflowError = workflowError;
        this.workflowErrorText = workflowErrorText;
    }

    /**
     * Narrows getRoot to ConstraintLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, shapes the root's layout params; attaching only happens through
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order and stop at the first null; a missing password
            // field, for instance, leaves id at passwordEdit and skips the five lookups after it.
            id = R.id.cardNumberEdit;
            // The generic lookup casts to the local's type, so a view of another class under an id
            // throws ClassCastException here instead of breaking to the error below.
            TextInputEditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEdit == null) {
                break missingId;
            }

            id = R.id.cardNumberInputLayout;
            TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordEdit;
            TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.passwordForgottenButton;
            TextView passwordForgottenButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordForgottenButton == null) {
                break missingId;
            }

            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.workflowError;
            FrameLayout workflowError = ViewBindings.findChildViewById(rootView, id);
            if (workflowError == null) {
                break missingId;
            }

            id = R.id.workflowErrorText;
            TextView workflowErrorText = ViewBindings.findChildViewById(rootView, id);
            if (workflowErrorText == null) {
                break missingId;
            }

            // Reached only once all ten views were found.
            return new FragmentLogInBinding((ConstraintLayout) rootView, cardNumberEdit,
                    cardNumberInputLayout, cardView, loginButton, passwordEdit, passwordForgottenButton,
                    passwordInputLayout, toolbar, workflowError, workflowErrorText);
        }
        // Only reachable by break; id names the first view that was missing and is turned into a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
