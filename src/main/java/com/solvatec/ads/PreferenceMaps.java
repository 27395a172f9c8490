/*
 * Static constructors for preference maps: an empty one, or a mutable one filled from a list of
 * pairs.
 */
package com.solvatec.ads;

import java.util.Arrays;

public final class PreferenceMaps {
   public static final PreferenceMap emptyMap() {
      return new MutablePreferenceMap(null, true, 1, null);
   }

   public static final MutablePreferenceMap mapOf(PreferenceMap.Pair<?>... pairs) {
      KtIntrinsics.checkNotNullParameter(pairs, "pairs");
      // Unlike emptyMap, this passes false as the second constructor argument.
      MutablePreferenceMap preferences = new MutablePreferenceMap(null, false, 1, null);
      // The varargs array is copied, so putAll works on its own array rather than the caller's.
      preferences.putAll(Arrays.copyOf(pairs, pairs.length));
      return preferences;
   }
}
