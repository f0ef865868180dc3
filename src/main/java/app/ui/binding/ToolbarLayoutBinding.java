/*
 * Inflates a linear layout with a framed toolbar, without a parent, and binds the root together
 * with that toolbar. inflate requires both the frame and the toolbar to be present and throws on
 * the first one that is missing. Apart from the layout it inflates and the ids it looks up, it
 * follows the same steps as the toolbar-frame binding.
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
 * View binding for a {@link LinearLayout} holding a {@link Toolbar}.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Toolbar from this layout; it is final and non-null after inflate returns.
     */
    @NonNull
    public final Toolbar quavitroSdkAttachmentToolbar;

    /**
     * Takes the root and the toolbar; only inflate calls it.
     */
    private ToolbarLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Toolbar quavitroSdkAttachmentToolbar
    ) {
        this.rootLayout = rootLayout;
        this.quavitroSdkAttachmentToolbar = quavitroSdkAttachmentToolbar;
    }

    /**
     * Typed root, the same object that getRoot returns.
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
     * Fails with NullPointerException naming the resource of the missing view, or with
     * ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller must add the root to a container.
        View rootView = inflater.inflate(R.layout.quavitro_toolbar_layout, null, false);

        // The frame must exist in the layout but is not stored; only the quavitroSdkAttachmentToolbar is exposed.
        FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, R.id.h4);
        if (toolbarFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.h4)
            ));
        }

        // Searched from the root, after the frame check has passed.
        Toolbar quavitroSdkAttachmentToolbar = ViewBindings.findChildViewById(rootView, R.id.j4);
        if (quavitroSdkAttachmentToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.j4)
            ));
        }

        // Only the root and the toolbar reach the binding.
        return new ToolbarLayoutBinding(
                (LinearLayout) rootView,
                quavitroSdkAttachmentToolbar
        );
    }

}
