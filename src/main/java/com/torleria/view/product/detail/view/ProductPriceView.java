package com.torleria.view.product.detail.view;

import app.model.PromotionType;

import com.torleria.view.BaseView;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import ye.l_2;
import ye.m_2;

/**
 * Price information and attributes for a product.
 */
public interface ProductPriceView extends BaseView {

    void showAvailability();

    void hideDiscount();

    void showNewPrice(double price, @m_2 String formatted);

    void hidePromotion();

    /**
     * uses is a LinkedHashMap, so its entries keep insertion order.
     */
    void showAttributes(
            float averagePrice,
            @l_2 LinkedHashMap<String, Float> uses
    );

    void showOldPrice(double price, @m_2 String formatted);

    void showUnit(@l_2 String unit);

    void showLinkedItem(
            @l_2 String ean,
            boolean declaration,
            @m_2 String relatedHtml
    );

    void showDiscount(double discount);

    void showCurrency(@l_2 String currency);

    void showPromotion(@l_2 PromotionType type);

    void showPriceTiers(
            @m_2 List<Pair<Integer, Double>> tiers,
            @m_2 String formatted
    );
}
