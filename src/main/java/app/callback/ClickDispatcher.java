/*
 * Base for actions run against a Canvas2 root; subclasses implement dispatch, and both span values
 * are fixed at construction.
 */
package app.callback;

import androidx.annotation.NonNull;

import canvas.Canvas2;

public abstract class ClickDispatcher {
    public final int spanX;
    public final int spanY;

    public ClickDispatcher(final int spanX, final int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public abstract void dispatch(@NonNull Canvas2 root);
}
