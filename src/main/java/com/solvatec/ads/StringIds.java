/*
 * Holds one int constant, set in a static initializer so callers do not inline it.
 */
package com.solvatec.ads;

public final class StringIds {

	public static final int stringResId;

	static {
		stringResId = 2131886166;
	}

}
