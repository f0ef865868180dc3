/*
 * Exposes the status icon and status text of the inflated view_password_requirements layout. Both
 * inflate overloads end in bind, which resolves the two children by id in order. If both are found
 * it wraps them with the root; if one is missing it throws, naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class PasswordRequirementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView statusIconImageView;

    @NonNull
    public final AppCompatTextView statusTextView;

    /**
     * Private, so a binding only exists after bind has found both views.
     */
    private PasswordRequirementsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView statusIconImageView, @NonNull AppCompatTextView statusTextView) {
        this.rootView = rootView;
        this.statusIconImageView = statusIconImageView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets its layout params apply to the root while leaving
        // the attach decision to the following check; a true attachToParent with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.view_password_requirements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordRequirementsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The labeled block turns each failed lookup into a break, leaving id set to that lookup's
        // id for the message after the block.
        missingId: {
            id = R.id.iconStatus;
            AppCompatImageView statusIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIconImageView == null) {
                break missingId;
            }

            // Reached only when iconStatus was found, so a layout missing both views reports
            // iconStatus and never textStatus.
            id = R.id.textStatus;
            AppCompatTextView statusTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // Casts the root, so this layout must keep a ConstraintLayout as its top element.
            return new PasswordRequirementsBinding((ConstraintLayout) rootView, statusIconImageView,
                    statusTextView);
        }
        // For example, with textStatus absent, id equals R.id.textStatus and the message ends with
        // its package:id/textStatus name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
