/*
 * Inflates a row layout into a given parent and binds three required image views under its root.
 * inflate adds the new root to the parent before it looks up the children, then casts the root to
 * LinearLayout. Because of that order, the root stays attached to the parent even when a later
 * lookup throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * View binding for a {@link LinearLayout} holding three images.
 */
public final class IconRowBinding implements ViewBinding {
    /**
     * Root of the row, as returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Stores the root and the three images as inflate passes them.
     */
    private IconRowBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView firstImage,
        @NonNull ImageView secondImage,
        @NonNull ImageView thirdImage
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The parent serves two purposes: it supplies layout params during inflation, and it receives
     * the new root as its last child.
     */
    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against the parent without attaching it yet.
        View rootView = inflater.inflate(R.layout.quavitro_icon_row, parent, false);
        // Attaching happens here, before any child check, so a failed check still leaves the row
        // inside parent.
        parent.addView(rootView);

        // Searches only below the new root, so images with the same ids elsewhere in the parent
        // are not picked up.
        ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.c4);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.c4)
            ));
        }

        ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.d4);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.d4)
            ));
        }

        ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.e4);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.e4)
            ));
        }

        // If the layout root is not a LinearLayout, the cast throws after the root has already
        // been added to parent.
        return new IconRowBinding(
            (LinearLayout) rootView,
            firstImage,
            secondImage,
            thirdImage
        );
    }
}
