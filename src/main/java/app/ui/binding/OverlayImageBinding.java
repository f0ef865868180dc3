/*
 * Inflates a constraint-layout item into a given parent and binds two plain views and an image
 * under its root. inflate adds the root to the parent, looks up each child in turn and throws on
 * the first one missing, then builds the binding. The constructor takes the divider before the
 * image, which differs from the order of the fields, and the call in inflate follows the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * View binding for a {@link ConstraintLayout} with two views and an image.
 */
public final class OverlayImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Held as a plain View, so callers can only use View methods on it unless they cast.
     */
    @NonNull
    public final View conversationButtonBadge;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Also a plain View; inflate looks it up second, before the image.
     */
    @NonNull
    public final View topDivider;

    /**
     * The third argument becomes topDivider and the fourth becomes imageView; swapping them at a
     * call site would still compile if both were plain Views, so keep this order in mind.
     */
    private OverlayImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull View conversationButtonBadge, @NonNull View topDivider, @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.conversationButtonBadge = conversationButtonBadge;
        this.imageView = imageView;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OverlayImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        // Layout params come from parent, but the view is attached on the next line rather than by
        // the inflater.
        View rootView = inflater.inflate(R.layout.quavitro_overlay_image, parent, false);
        // The root joins parent before the child lookups, so it stays there if one of them throws.
        parent.addView(rootView);

        // Lookups run under the new root only, in the order badge, divider, image.
        View conversationButtonBadge = ViewBindings.findChildViewById(rootView, R.id.s4);
        if (conversationButtonBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.s4)
            ));
        }

        View topDivider = ViewBindings.findChildViewById(rootView, R.id.t4);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.t4)
            ));
        }

        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.u4);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.u4)
            ));
        }

        // Arguments follow the constructor's order: badge, divider, image.
        return new OverlayImageBinding(
                (ConstraintLayout) rootView,
                conversationButtonBadge,
                topDivider,
                imageView
        );
    }
}
