/*
 * An empty class with no fields or methods.
 */
package com.solvatec.ads;

public class Marker {
}
