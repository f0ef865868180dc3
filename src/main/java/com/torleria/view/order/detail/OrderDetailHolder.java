/*
 * Declares an empty final class with no fields or methods.
 */
package com.torleria.view.order.detail;

public final class OrderDetailHolder {
}
