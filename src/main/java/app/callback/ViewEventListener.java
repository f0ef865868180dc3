/*
 * Listener with a no-op default onEvent, so implementers override only when needed.
 */
package app.callback;

import androidx.annotation.NonNull;

import canvas.Canvas2;

public interface ViewEventListener {
    default void onEvent(@NonNull Canvas2 view) {
        // Do Nothing
    }
}
