package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.quavitro.conversation.sdk.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the message item layout. All six looked-up children are required, and inflate throws if
 * any is missing.
 */
public final class MessageItemBinding implements ViewBinding {
    @o0_2
    private final ConstraintLayout rootView;

    @o0_2
    public final ConstraintLayout contentLayout;

    @o0_2
    public final TextView titleView;

    @o0_2
    public final ShapeableImageView avatarImage;

    @o0_2
    public final View dividerView;

    @o0_2
    public final LinearLayout detailsLayout;

    @o0_2
    public final TextView subtitleView;

    @o0_2
    public final ConstraintLayout footerLayout;

    private MessageItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 ConstraintLayout contentLayout, @o0_2 TextView titleView, @o0_2 ShapeableImageView avatarImage, @o0_2 View dividerView, @o0_2 LinearLayout detailsLayout, @o0_2 TextView subtitleView, @o0_2 ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.detailsLayout = detailsLayout;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }

    @o0_2
    public static MessageItemBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent) {
        int id;
        // Inflated against parent without attaching it, so parent's LayoutParams apply, and the
        // view is then added explicitly. parent must not be null, since addView is called on it.
        View rootView = inflater.inflate(R.layout.U, parent, false);
        parent.addView(rootView);
        // Cast before any lookup, so a root of another type throws ClassCastException first.
        ConstraintLayout rootViewfield_ = (ConstraintLayout)rootView;
        // Lookup order decides which missing view gets reported: id holds the ID being looked up
        // when the chain stops. For example, if Z2 is absent, W2 to Y2 were found and the message
        // names Z2.
        id = R.id.W2;
        TextView titleFiledfield_ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleFiledfield_ != null) {
            id = R.id.X2;
            ShapeableImageView avatarFieldfield_ = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFieldfield_ != null) {
                id = R.id.Y2;
                View dividerFieldfield_ = ViewBindings.findChildViewById(rootView, id);
                if (dividerFieldfield_ != null) {
                    id = R.id.Z2;
                    LinearLayout detailLayoutfield_ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailLayoutfield_ != null) {
                        id = R.id.a3;
                        TextView subtitleFieldfield_ = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleFieldfield_ != null) {
                            id = R.id.b3;
                            ConstraintLayout footerFieldfield_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerFieldfield_ != null) {
                                // contentLayout and rootView both receive the root layout itself.
                                return new MessageItemBinding(rootViewfield_, rootViewfield_, titleFiledfield_, avatarFieldfield_, dividerFieldfield_, detailLayoutfield_, subtitleFieldfield_, footerFieldfield_);
                            }
                        }
                    }
                }
            }
        }
        // The message is the resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @o0_2
    public final View getRoot() {
        return rootView;
    }
}
