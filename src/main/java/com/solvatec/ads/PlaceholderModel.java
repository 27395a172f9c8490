/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.solvatec.ads;

public class PlaceholderModel {
}
