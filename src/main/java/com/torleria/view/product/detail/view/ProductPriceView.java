/*
 * Declares the price-area view calls. New and old price each come as a number with an optional
 * preformatted string. The rest cover discount, promotion, unit, currency, availability,
 * attributes, a linked item and price tiers.
 */
package com.torleria.view.product.detail.view;

import app.model.PromotionType;

import com.torleria.view.BaseView;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Price information and attributes for a product.
 */
public interface ProductPriceView extends BaseView {

    void showAvailability();

    void hideDiscount();

    void showNewPrice(double price, @Nullable String formatted);

    void hidePromotion();

    /**
     * The LinkedHashMap type keeps the caller's insertion order, so the uses are iterated in the
     * order they were added.
     */
    void showAttributes(
            float averagePrice,
            @NotNull LinkedHashMap<String, Float> uses
    );

    void showOldPrice(double price, @Nullable String formatted);

    void showUnit(@NotNull String unit);

    void showLinkedItem(
            @NotNull String ean,
            boolean declaration,
            @Nullable String relatedHtml
    );

    void showDiscount(double discount);

    void showCurrency(@NotNull String currency);

    void showPromotion(@NotNull PromotionType type);

    /**
     * Each tier pairs an Integer with a Double, and both the list and the formatted text may be
     * null.
     */
    void showPriceTiers(
            @Nullable List<Pair<Integer, Double>> tiers,
            @Nullable String formatted
    );
}
