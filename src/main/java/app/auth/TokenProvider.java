/*
 * Contract for an id and token source: callers can read both, register listeners, store
 * credentials, or request a token asynchronously through a Play services Task.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import androidx.annotation.Keep;

@Keep
public interface TokenProvider {
    @Keep
    interface TokenListener {
        @Keep
        void onTokenReceived(String token);
    }
    @Keep
    String getId();

    /**
     * May return null, so callers must handle no token being available.
     */
    @Nullable
    @Keep
    String getToken();

    @Keep
    void addListener(TokenListener listener);

    /**
     * Declared to throw IOException when storing fails.
     */
    @Keep
    void saveCredentials(@NonNull String id, @NonNull String password) throws IOException;

    @Keep
    @NonNull
    Task<String> requestToken();
}
