package com.solvatec.ads;

/**
 * The number of processors GlideExecutor sizes its pools by.
 */
public final class CpuInfo {
    private CpuInfo() {
    }

    public static int availableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }
}
