/*
 * Holds typed references to the close button and profile image of the inflated
 * fragment_dialog_user_card layout. inflate creates the view and passes it to bind; bind finds
 * both children by id and either returns a binding or throws naming the id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class DialogUserCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final ImageView userProfileImage;

    /**
     * Private, so the only way to get an instance is bind, which supplies both views non-null.
     */
    private DialogUserCardBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageButton closeButton,
                                  @NonNull ImageView userProfileImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.userProfileImage = userProfileImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_dialog_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserCardBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The closeCard lookup runs first, so if both views are missing only closeCard is
        // reported.
        missingId: {
            id = R.id.closeCard;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.userProfileCard;
            ImageView userProfileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (userProfileImage == null) {
                break missingId;
            }

            // rootView is cast, so a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new DialogUserCardBinding((ConstraintLayout) rootView, closeButton, userProfileImage);
        }
        // The resource name comes from id as it stood at the break, for example
        // package:id/userProfileCard when only that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
