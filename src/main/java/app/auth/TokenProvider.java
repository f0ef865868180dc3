package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import app.keep.Retained;

@Retained
public interface TokenProvider {
    @Retained
    interface TokenListener {
        @Retained
        void onTokenReceived(String token);
    }
    @Retained
    String getId();

    /**
     * May return null, so callers must handle a missing token.
     */
    @Nullable
    @Retained
    String getToken();

    @Retained
    void addListener(TokenListener listener);

    /**
     * Both arguments must be non-null, and failures are reported as IOException.
     */
    @Retained
    void saveCredentials(@NonNull String id, @NonNull String password) throws IOException;

    @Retained
    @NonNull
    Task<String> requestToken();
}
