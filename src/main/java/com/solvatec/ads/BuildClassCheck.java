/*
 * Checks once, when the class loads, whether android.os.Build can be loaded by name, and keeps the
 * answer in a static flag that isBuildClassAvailable returns.
 */
package com.solvatec.ads;

public final class BuildClassCheck {

    public static final boolean hasBuildClass;

    // Records whether android.os.Build can be loaded
    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Class.forName("android.os.Build"));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        hasBuildClass = Result.isSuccess_impl(result);
    }

    public static final boolean isBuildClassAvailable() {
        return hasBuildClass;
    }

}
