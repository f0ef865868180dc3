package com.torleria.view.product.detail;

import app.model.BundleProduct;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Provides sample products.
 */

public final class MockProductProvider implements PreviewParameterProvider<BundleProduct> {

    @NotNull
    @Override
    public Sequence<BundleProduct> getValues() {
        // Both entries are built anew on each call to getValues(); their order follows the array.
        return SequencesKt.sequenceOf(new BundleProduct[]{
                new BundleProduct("3119", "Alex Martin", null, 12.3D, false, true, true),
                new BundleProduct("8208", "Sam Taylor", null, 4.56D, true, false, false)
        });
    }
}
