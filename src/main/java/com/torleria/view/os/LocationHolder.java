/*
 * Declares an empty final class with no fields or methods.
 */
package com.torleria.view.os;

public final class LocationHolder {
}
