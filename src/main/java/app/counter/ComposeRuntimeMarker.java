/*
 * Holds one shared instance in INSTANCE; the private constructor prevents others, and VERSION is a
 * zero constant.
 */
package app.counter;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ComposeRuntimeMarker {
    public static final int VERSION = 0;
    @NotNull
    public static final ComposeRuntimeMarker INSTANCE = new ComposeRuntimeMarker();

    private ComposeRuntimeMarker() {
    }
}
