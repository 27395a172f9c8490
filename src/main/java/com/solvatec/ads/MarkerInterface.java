/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package com.solvatec.ads;

public interface MarkerInterface {
}
