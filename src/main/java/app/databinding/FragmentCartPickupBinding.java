/*
 * Binds the fragment_cart_pickup layout, whose ConstraintLayout root holds a toolbar, a progress
 * bar and a FrameLayout container. inflate builds the tree and passes its root to bind, which
 * looks each view up by id. bind then either builds the binding with all three views or throws,
 * naming the first one that was absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentCartPickupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar contentLoadingProgressBar;

    @NonNull
    public final FrameLayout pickupFragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    private FragmentCartPickupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar contentLoadingProgressBar,
            @NonNull FrameLayout pickupFragmentContainer,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.contentLoadingProgressBar = contentLoadingProgressBar;
        this.pickupFragmentContainer = pickupFragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the result is detached and the caller adds it; with true, parent
     * must not be null or addView throws.
     */
    @NonNull
    public static FragmentCartPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartPickupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The toolbar field is found under the id cartPickUpInfoToolbar, not an id named after
            // the field, so renaming that id in the layout breaks this lookup.
            id = R.id.cartPickUpInfoToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Lookups stop at the first null; if the progress bar is missing, id is
            // contentLoadingProgressBar and the container is never searched.
            id = R.id.contentLoadingProgressBar;
            ProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (contentLoadingProgressBar == null) {
                break missingId;
            }

            id = R.id.pickupFragmentContainer;
            FrameLayout pickupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickupFragmentContainer == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which puts the toolbar last although it
            // was looked up first.
            return new FragmentCartPickupBinding((ConstraintLayout) rootView,
                    contentLoadingProgressBar, pickupFragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
