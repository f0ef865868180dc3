package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitro.conversation.sdk.a_2;

/**
 * View binding for a {@link LinearLayout} holding a {@link Toolbar}.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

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
     * Inflates without a parent, so the root's own layout_* attributes take no effect until a
     * caller adds it to a container. Each required ID is checked in order, and the first missing
     * one throws.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(a_2.k_2.x0, null, false);

        // The frame must exist in the layout but is not stored; only the toolbar is exposed.
        FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, a_2.h_2.h4);
        if (toolbarFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.h4)
            ));
        }

        Toolbar toolbar = ViewBindings.findChildViewById(rootView, a_2.h_2.j4);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.j4)
            ));
        }

        return new ToolbarLayoutBinding(
                (LinearLayout) rootView,
                toolbar
        );
    }

}
