package com.solvatec.ads;

/**
 * The base of the string-to-number helpers (Kotlin's multi-file class parts hold no state of their own).
 */
public class StringConversionsBase {
}
