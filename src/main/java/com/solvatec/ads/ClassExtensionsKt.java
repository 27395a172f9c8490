/*
 * Null-checks the JsonInput receiver, then returns its own getKotlinClass result.
 */
package com.solvatec.ads;

public final class ClassExtensionsKt {

    public static final KotlinClass getKotlinClass(JsonInput jsonInput) {
        Intrinsics.checkNotNullParameter(jsonInput, "<this>");

        return jsonInput.getKotlinClass();

    }

}
