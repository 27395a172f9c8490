/*
 * Serialization error reporting a field that cannot be matched, built from a text reason or a
 * numeric field code.
 */
package com.solvatec.ads;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldException extends SerializationException {

	public UnknownFieldException(String reason) {
		super(reason);
	}

	public UnknownFieldException(int fieldCode) {
		// A fieldCode of 7 gives the message "An unknown field for index 7".
		this("An unknown field for index " + fieldCode);
	}

}
