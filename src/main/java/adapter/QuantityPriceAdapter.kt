/*
 * Exposes the JSON quantity-price adapter under the shorter adapter package.
 */
package adapter

typealias QuantityPriceAdapter = json.adapter.QuantityPriceAdapter
