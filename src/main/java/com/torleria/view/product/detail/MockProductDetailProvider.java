package com.torleria.view.product.detail;

import app.model.Product;
import app.model.PromotionType;
import app.model.SurfaceType;

import kotlin.collections.u_2;
import kotlin.sequences.p_2;

import t1.h_2;

import org.jetbrains.annotations.NotNull;

/**
 * Mock provider returning sample product detail items.
 */
public final class MockProductDetailProvider implements h_2<Product> {

    @NotNull
    @Override
    public kotlin.sequences.m_2<Product> o() {
        // Every argument is positional, so adding or reordering Product constructor parameters
        // shifts these values unnoticed, especially among the adjacent null and false slots.
        Product product = new Product(
                "pericula",
                "https://test.shop.example/asset/09/48/AST210948-S.jpg",
                "Chris Morgan",
                null,
                999.1D,
                888.1D,
                2.3F,
                "Piece",
                "Piece",
                "Piece",
                775.5D,
                u_2.E(),
                false,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                PromotionType.PROMOTION,
                null,
                false,
                false,
                null,
                null,
                u_2.E(),
                false,
                SurfaceType.FLOOR
        );

        // Exactly one product per call, rebuilt each time o() runs.
        return p_2.q(new Product[]{product});
    }
}
