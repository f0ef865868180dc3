package com.torleria.view.product.detail;

import app.model.BundleProduct;

import kotlin.sequences.p_2;

import t1.h_2;

import org.jetbrains.annotations.NotNull;

/**
 * Provides sample products.
 */

public final class MockProductProvider implements h_2<BundleProduct> {

    @NotNull
    @Override
    public kotlin.sequences.m_2<BundleProduct> o() {
        // Both entries are built anew on each call to o(); their order follows the array.
        return p_2.q(new BundleProduct[]{
                new BundleProduct("3119", "Alex Martin", null, 12.3D, false, true, true),
                new BundleProduct("8208", "Sam Taylor", null, 4.56D, true, false, false)
        });
    }
}
