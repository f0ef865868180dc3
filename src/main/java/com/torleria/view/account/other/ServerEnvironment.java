/*
 * Maps three server environments to fixed integer codes from 0 to 2, which getCode returns.
 */
package com.torleria.view.account.other;

public enum ServerEnvironment {
	PROD(0),
	PREPROD(1),
	SHADOW(2);

	private final int value;

	private ServerEnvironment(int value) {
		this.value = value;
	}

	public final int getCode() {
		return this.value;
	}
}
