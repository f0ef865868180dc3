package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitro.conversation.sdk.a_2;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;
import com.quavitro.conversation.ui.views.ComposeView;

/**
 * View binding for the chatbox layout.
 */
public final class ChatboxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ChatboxErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ChatboxBinding(@NonNull RelativeLayout rootLayout, @NonNull ComposeView composeView, @NonNull ChatboxErrorView errorView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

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
     * Inflates the chatbox root with no parent and resolves its four required children in this
     * order: compose, error, progress, list. The first missing ID throws a NullPointerException
     * carrying its resource name, so a partly filled binding is never returned.
     */
    @NonNull
    public static ChatboxBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(a_2.k_2.B0, null, false);

        // The generic lookup is cast to the declared type, so a view with this ID but of another
        // class throws ClassCastException rather than returning null.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, a_2.h_2.m4);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.m4)
            ));
        }

        ChatboxErrorView errorView = ViewBindings.findChildViewById(rootView, a_2.h_2.n4);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.n4)
            ));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, a_2.h_2.p4);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.p4)
            ));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, a_2.h_2.q4);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(a_2.h_2.q4)
            ));
        }

        // The root must be a RelativeLayout for this cast. getRootLayout() and getRoot() return
        // the same instance.
        return new ChatboxBinding(
                (RelativeLayout) rootView,
                composeView,
                errorView,
                progressBar,
                recyclerView
        );
    }
}
