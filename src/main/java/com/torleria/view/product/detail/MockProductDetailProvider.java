/*
 * Supplies one sample Product to Compose preview tooling, which reads getValues() to get its
 * preview inputs. The product is built from fixed literal values. Both list-typed arguments are
 * empty lists, and most optional fields are null or false.
 */
package com.torleria.view.product.detail;

import app.model.Product;
import app.model.PromotionType;
import app.model.SurfaceType;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Mock provider returning sample product detail items.
 */
public final class MockProductDetailProvider implements PreviewParameterProvider<Product> {

    @NotNull
    @Override
    public Sequence<Product> getValues() {
        // The arguments are positional, so their order must match the Product constructor.
        // Swapping two of the same type, such as the three "Piece" strings or the doubles, still
        // compiles but changes what the preview shows.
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
                CollectionsKt.emptyList(),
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
                CollectionsKt.emptyList(),
                false,
                SurfaceType.FLOOR
        );

        // Exactly one product per call, rebuilt each time getValues() runs.
        return SequencesKt.sequenceOf(product);
    }
}
