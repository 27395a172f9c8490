/*
 * Character equality with optional case folding, plus char-to-String conversion.
 */
package com.solvatec.ads;

public class CharUtils extends Utils {

  public static final boolean charEquals(char c, char c2, boolean z) {
    if (c == c2) {
      return true;
    }
    if (!z) {
      return false;
    }
    // Compares upper-case forms, then their lower-case forms as a second chance; 'a' and 'A' match
    // at the first test.
    char upperCase = Character.toUpperCase(c);
    char upperCase2 = Character.toUpperCase(c2);
    return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
  }

  public static final String charToString(char c) {
    return CharConverter.convert(c);
  }

}
