/*
 * Binds the composer layout by looking up an input field, an inner layout and four buttons in a
 * fixed order once the tree is inflated. Each lookup runs only if the one before it found a view.
 * The first lookup that finds nothing ends the chain, and an exception names that id. On success
 * the root and the six views are frozen into final fields, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ConstraintLayout composerLayout;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    private ComposerBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText inputField, @NonNull ConstraintLayout composerLayout, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton, @NonNull ImageButton fourthButton) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.composerLayout = composerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public static ComposerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Holds the id of the lookup in progress; when a lookup yields null the nested ifs fall
        // through with it unchanged, so the error below names the missing view.
        int id;
        // Inflated against parent without attaching it, so parent's LayoutParams apply, and the
        // view is then added explicitly when a parent is given.
        View rootView = inflater.inflate(R.layout.quavitro_composer, parent, false);
        if (parent != null) {
            parent.addView(rootView);
        }
        id = R.id.K2;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself;
        // null means no match, and a view of another type makes the cast throw ClassCastException.
        EditText inputFieldfield_ = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputFieldfield_ != null) {
            // The root is cast only after the first lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
            id = R.id.O2;
            ConstraintLayout composerfield_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (composerfield_ != null) {
                id = R.id.T2;
                ImageButton imageButtonOnefield_ = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (imageButtonOnefield_ != null) {
                    id = R.id.e3;
                    ImageButton imageButtonTwofield_ = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (imageButtonTwofield_ != null) {
                        id = R.id.N3;
                        ImageButton imageButtonThreefield_ = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (imageButtonThreefield_ != null) {
                            id = R.id.Y3;
                            ImageButton imageButtonFourfield_ = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (imageButtonFourfield_ != null) {
                                // Views reach the constructor by position: K2 becomes inputField,
                                // O2 composerLayout, and T2, e3, N3 and Y3 firstButton through
                                // fourthButton, so swapping two ImageButton arguments would still
                                // compile.
                                return new ComposerBinding(rootViewfield_, inputFieldfield_, composerfield_, imageButtonOnefield_, imageButtonTwofield_, imageButtonThreefield_, imageButtonFourfield_);
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.e3 is absent, id still holds R.id.e3 and the message ends with its full
        // resource name; the root has already been added to any given parent before this throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
