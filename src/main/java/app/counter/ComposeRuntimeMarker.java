package app.counter;

import androidx.compose.runtime.internal.u_2;

import ye.l_2;

/**
 * The only object is INSTANCE; the private constructor keeps it the sole one.
 */
@u_2(parameters = 1)
public final class ComposeRuntimeMarker {
    public static final int VERSION = 0;
    @l_2
    public static final ComposeRuntimeMarker INSTANCE = new ComposeRuntimeMarker();

    private ComposeRuntimeMarker() {
    }
}
