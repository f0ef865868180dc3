/*
 * Wraps the checkout fragment layout, whose root is itself a ComposeView, so the same view is
 * exposed both as the root and as composeView. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, optionally attaches, then hands the view to bind
 * for the cast and wrapping.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class CartCheckOutComposeFragmentBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView composeView;

    private CartCheckOutComposeFragmentBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static CartCheckOutComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartCheckOutComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs; parent still supplies layout params. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_cart_check_out_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartCheckOutComposeFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ComposeView composeView = (ComposeView) rootView;

        return new CartCheckOutComposeFragmentBinding(composeView, composeView);
    }
}
