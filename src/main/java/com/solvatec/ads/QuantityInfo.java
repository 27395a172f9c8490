/*
 * Requires maximumQuantity and remainingQuantity to be readable as ints, otherwise getInt throws
 * JSONException.
 */
package com.solvatec.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuantityInfo {
  public QuantityInfo(JSONObject json) throws JSONException {
    json.getInt("maximumQuantity");
    json.getInt("remainingQuantity");
  }
}
