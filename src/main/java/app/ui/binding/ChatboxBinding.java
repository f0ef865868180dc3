/*
 * Inflates the chatbox layout without a parent and binds its four required children: a compose
 * view, an error view, a loading indicator and a list. inflate checks each id in turn and throws
 * on the first one that is missing, then casts the root to RelativeLayout. Instances exist only
 * through inflate, and every field is final and non-null once it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;
import com.quavitro.conversation.ui.views.ComposeView;

/**
 * View binding for the chatbox layout.
 */
public final class ChatboxBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRootLayout and getRoot both return this same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ComposeView quavitroSdkChatboxComposeview;

    @NonNull
    public final ChatboxErrorView quavitroSdkChatboxErrorView;

    /**
     * Progress indicator in the chatbox; the binding only holds it and does not set its
     * visibility.
     */
    @NonNull
    public final ProgressBar quavitroSdkChatboxLoader;

    @NonNull
    public final RecyclerView quavitroSdkChatboxRecyclerView;

    /**
     * Only inflate calls this; it stores the views as given, with no checks.
     */
    private ChatboxBinding(@NonNull RelativeLayout rootLayout, @NonNull ComposeView quavitroSdkChatboxComposeview, @NonNull ChatboxErrorView quavitroSdkChatboxErrorView, @NonNull ProgressBar quavitroSdkChatboxLoader, @NonNull RecyclerView quavitroSdkChatboxRecyclerView) {
        this.rootLayout = rootLayout;
        this.quavitroSdkChatboxComposeview = quavitroSdkChatboxComposeview;
        this.quavitroSdkChatboxErrorView = quavitroSdkChatboxErrorView;
        this.quavitroSdkChatboxLoader = quavitroSdkChatboxLoader;
        this.quavitroSdkChatboxRecyclerView = quavitroSdkChatboxRecyclerView;
    }

    /**
     * Typed access to the root, which saves callers from casting the result of getRoot.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Creates a detached tree that the caller must attach. It fails with NullPointerException
     * naming the missing resource, or with ClassCastException if the layout root is not a
     * RelativeLayout.
     */
    @NonNull
    public static ChatboxBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means root layout_ attributes in the layout are not applied here.
        View rootView = inflater.inflate(R.layout.quavitro_chatbox, null, false);

        // Order of the checks decides which missing view is reported first when several are
        // absent.
        ComposeView quavitroSdkChatboxComposeview = ViewBindings.findChildViewById(rootView, R.id.m4);
        if (quavitroSdkChatboxComposeview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.m4)
            ));
        }

        ChatboxErrorView quavitroSdkChatboxErrorView = ViewBindings.findChildViewById(rootView, R.id.n4);
        if (quavitroSdkChatboxErrorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.n4)
            ));
        }

        ProgressBar quavitroSdkChatboxLoader = ViewBindings.findChildViewById(rootView, R.id.p4);
        if (quavitroSdkChatboxLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.p4)
            ));
        }

        RecyclerView quavitroSdkChatboxRecyclerView = ViewBindings.findChildViewById(rootView, R.id.q4);
        if (quavitroSdkChatboxRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.q4)
            ));
        }

        // The cast happens only after all four children are found, so a missing child is reported
        // before a wrong root type.
        return new ChatboxBinding(
                (RelativeLayout) rootView,
                quavitroSdkChatboxComposeview,
                quavitroSdkChatboxErrorView,
                quavitroSdkChatboxLoader,
                quavitroSdkChatboxRecyclerView
        );
    }
}
