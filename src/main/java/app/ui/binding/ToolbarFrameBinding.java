/*
 * Inflates a linear layout that wraps a toolbar inside a frame, without a parent. inflate checks
 * that the frame is present, but only the toolbar is kept alongside the root, which is cast to
 * LinearLayout. Like the other bindings, it throws on the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * View binding for a {@link LinearLayout} holding a framed {@link Toolbar}.
 */
public final class ToolbarFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Toolbar found under the root; it is the only child view that callers can reach.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarFrameBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns a detached tree; the caller attaches it.
     */
    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied by this call.
        View rootView = inflater.inflate(R.layout.quavitro_toolbar_frame, null, false);

        // Presence check only; the frame is dropped after the check, yet its absence still makes
        // inflate throw.
        FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, R.id.o4);
        if (toolbarFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.o4)
            ));
        }

        // Looked up from the root, so it is found whether it sits inside the frame or elsewhere
        // under the root.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.r4);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.r4)
            ));
        }

        // Cast happens last; a root that is not a LinearLayout throws only after both children
        // were found.
        return new ToolbarFrameBinding(
                (LinearLayout) rootView,
                toolbar
        );
    }

}
