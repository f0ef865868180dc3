/*
 * Builds Material button color sets for three button styles from app color resources, through one
 * shared instance. Each method takes four colors plus the composer, a changed bitmask and a
 * defaults bitmask; a set bit in defaults (1, 2, 4, 8 for the four colors in parameter order)
 * discards the passed value and substitutes a resource or derived color. The resolved colors go to
 * ButtonDefaults.INSTANCE.a, with composer.M at entry, composer.n0 before return and optional
 * trace calls in between.
 */
package com.torleria.designsystem.atoms;

import androidx.compose.material.ButtonDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.torleria.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ButtonColors {

    public static final int stabilityVersion = 0;

    /**
     * The private constructor keeps this the only instance.
     */
    @NotNull
    public static final ButtonColors INSTANCE = new ButtonColors();

    private ButtonColors() {}

    /**
     * Defaults are colorPrimary container, white content and Color.Companion.u() disabled
     * container; with defaults = 3, only the two disabled colors come from the caller.
     */
    @Composable
    @NotNull
    public final androidx.compose.material.ButtonColors primary(
            long containerColor,
            long contentColor,
            long disabledContentColor,
            long disabledContainerColor,
            @Nullable Composer composer,
            int changed,
            int defaults
    ) {
        // Takes the same key later passed to traceEventStart; every path reaches the matching n0
        // call, since nothing returns early.
        composer.M(813559614);

        long resolvedContainerColor = containerColor;
        if ((defaults & 1) != 0) {
            resolvedContainerColor = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);
        }

        long resolvedContentColor = contentColor;
        if ((defaults & 2) != 0) {
            resolvedContentColor = ColorResources_androidKt.colorResource(R.color.white, composer, 0);
        }

        long resolvedDisabledContentColor = disabledContentColor;
        // Reads colorPrimary again rather than using resolvedContainerColor, so a caller-supplied
        // container color does not change the default disabled content color.
        if ((defaults & 4) != 0) {
            long base = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);
            resolvedDisabledContentColor = Color.w(base, 0.38f, 0, 0, 0, 14, null);
        }

        long resolvedDisabledContainerColor = disabledContainerColor;
        if ((defaults & 8) != 0) {
            resolvedDisabledContainerColor = Color.Companion.u();
        }

        // traceEventStart here and q0 after the call are each guarded by the same b0 check.
        if (ComposerKt.b0()) {
            ComposerKt.traceEventStart(
                    813559614,
                    changed,
                    -1,
                    "com.torleria.designsystem.atoms.PDBButtonColors.primary (PDBButtonColors.kt:12)"
            );
        }

        // Colors go in container, content, disabled container, disabled content order, swapping
        // the last two against the parameter list. The changed mask is rearranged to match: the
        // groups at 0xe and 0x70 stay, 0x380 moves up to 0x1c00 and 0x1c00 moves down to 0x380;
        // for example changed = 0x80 yields 0x400, then ButtonDefaults.$stable is ORed in from bit
        // 12.
        androidx.compose.material.ButtonColors result = ButtonDefaults.INSTANCE.a(
                resolvedContainerColor,
                resolvedContentColor,
                resolvedDisabledContainerColor,
                resolvedDisabledContentColor,
                composer,
                changed << 3 & 0x1c00 | (changed & 0xe | changed & 0x70 | changed >> 3 & 0x380) | (ButtonDefaults.$stable | 0) << 12,
                0
        );

        if (ComposerKt.b0()) {
            ComposerKt.q0();
        }

        composer.n0();
        return result;
    }

    /**
     * Unlike primary, reassigns the container and content parameters themselves, so the disabled
     * defaults below follow the resolved values: white container and colorPrimary content by
     * default.
     */
    @Composable
    @NotNull
    public final androidx.compose.material.ButtonColors secondary(
            long containerColor,
            long contentColor,
            long disabledContentColor,
            long disabledContainerColor,
            @Nullable Composer composer,
            int changed,
            int defaults
    ) {
        composer.M(830619916);

        if ((defaults & 1) != 0) {
            containerColor = ColorResources_androidKt.colorResource(R.color.white, composer, 0);
        }

        if ((defaults & 2) != 0) {
            contentColor = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);
        }

        long resolvedDisabledContentColor = disabledContentColor;
        if ((defaults & 4) != 0) {
            // Built from the resolved content color with 0.38f, so a caller's custom content color
            // also shapes this default.
            resolvedDisabledContentColor = Color.w(contentColor, 0.38f, 0, 0, 0, 14, null);
        }

        long resolvedDisabledContainerColor = disabledContainerColor;
        if ((defaults & 8) != 0) {
            // The disabled container defaults to the same color as the enabled container.
            resolvedDisabledContainerColor = containerColor;
        }

        if (ComposerKt.b0()) {
            ComposerKt.traceEventStart(
                    830619916,
                    changed,
                    -1,
                    "com.torleria.designsystem.atoms.PDBButtonColors.secondary (PDBButtonColors.kt:26)"
            );
        }

        // Same argument order and changed-mask rearrangement as in primary.
        androidx.compose.material.ButtonColors result = ButtonDefaults.INSTANCE.a(
                containerColor,
                contentColor,
                resolvedDisabledContainerColor,
                resolvedDisabledContentColor,
                composer,
                changed << 3 & 0x1c00 | (changed & 0xe | changed & 0x70 | changed >> 3 & 0x380) | (ButtonDefaults.$stable | 0) << 12,
                0
        );

        if (ComposerKt.b0()) {
            ComposerKt.q0();
        }

        composer.n0();
        return result;
    }

    /**
     * Same shape as primary with white container and greyDark content; the disabled content
     * default reads greyDark afresh, ignoring any passed content color.
     */
    @Composable
    @NotNull
    public final androidx.compose.material.ButtonColors tertiary(
            long containerColor,
            long contentColor,
            long disabledContentColor,
            long disabledContainerColor,
            @Nullable Composer composer,
            int changed,
            int defaults
    ) {
        composer.M(-1802766702);

        long resolvedContainerColor = containerColor;
        if ((defaults & 1) != 0) {
            resolvedContainerColor = ColorResources_androidKt.colorResource(R.color.white, composer, 0);
        }

        long resolvedContentColor = contentColor;
        if ((defaults & 2) != 0) {
            resolvedContentColor = ColorResources_androidKt.colorResource(R.color.greyDark, composer, 0);
        }

        long resolvedDisabledContentColor = disabledContentColor;
        if ((defaults & 4) != 0) {
            long base = ColorResources_androidKt.colorResource(R.color.greyDark, composer, 0);
            resolvedDisabledContentColor = Color.w(base, 0.38f, 0, 0, 0, 14, null);
        }

        long resolvedDisabledContainerColor = disabledContainerColor;
        if ((defaults & 8) != 0) {
            resolvedDisabledContainerColor = Color.Companion.u();
        }

        if (ComposerKt.b0()) {
            ComposerKt.traceEventStart(
                    -1802766702,
                    changed,
                    -1,
                    "com.torleria.designsystem.atoms.PDBButtonColors.tertiary (PDBButtonColors.kt:39)"
            );
        }

        androidx.compose.material.ButtonColors result = ButtonDefaults.INSTANCE.a(
                resolvedContainerColor,
                resolvedContentColor,
                resolvedDisabledContainerColor,
                resolvedDisabledContentColor,
                composer,
                changed << 3 & 0x1c00 | (changed & 0xe | changed & 0x70 | changed >> 3 & 0x380) | (ButtonDefaults.$stable | 0) << 12,
                0
        );

        if (ComposerKt.b0()) {
            ComposerKt.q0();
        }

        composer.n0();
        return result;
    }
}
