/*
 * Binds the fragment_start_tintable layout: a ConstraintLayout root holding a toolbar, a button
 * and a WebView. bind looks the three up by id and builds the binding only when all are present,
 * throwing with the first missing id otherwise; both inflate overloads go through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentStartTintableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar cartSummaryToolbar;

    /**
     * Bound from the id startTintable, not an id matching the field name.
     */
    @NonNull
    public final AppCompatButton editButton;

    @NonNull
    public final WebView tintableEditoWebView;

    private FragmentStartTintableBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Toolbar cartSummaryToolbar,
            @NonNull AppCompatButton editButton,
            @NonNull WebView tintableEditoWebView
    ) {
        this.rootView = rootView;
        this.cartSummaryToolbar = cartSummaryToolbar;
        this.editButton = editButton;
        this.tintableEditoWebView = tintableEditoWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartTintableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartTintableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start_tintable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartTintableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id is cartSummaryToolBar with a capital B, while the field is
            // cartSummaryToolbar; the lookup relies on the id's exact spelling.
            id = R.id.cartSummaryToolBar;
            Toolbar cartSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cartSummaryToolbar == null) {
                break missingId;
            }

            // If the toolbar is present but no view has this id, id stays startTintable and the
            // WebView is never looked up.
            id = R.id.startTintable;
            AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            // Typed as android.webkit.WebView, so a view of another class under this id throws
            // ClassCastException at this assignment.
            id = R.id.tintableEditoWebView;
            WebView tintableEditoWebView = ViewBindings.findChildViewById(rootView, id);
            if (tintableEditoWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new FragmentStartTintableBinding((ConstraintLayout) rootView, cartSummaryToolbar,
                    editButton, tintableEditoWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
