package com.solvatec.ads;

/**
 * The kind of section a ChunkData holds.
 */
public enum ChunkType {
    DEX_FILES,
    EXTRA_DESCRIPTORS,
    CLASSES,
    METHODS,
    AGGREGATION_COUNT
}
