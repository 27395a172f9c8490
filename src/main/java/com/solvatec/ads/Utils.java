package com.solvatec.ads;

/**
 * The base of the char helpers (Kotlin's multi-file class parts hold no state of their own).
 */
public class Utils {
}
