/*
 * Declares an empty final class with no fields or methods.
 */
package com.torleria.view.product.detail.image;

public final class ProductImageHolder {
}
