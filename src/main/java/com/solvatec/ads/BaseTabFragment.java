/*
 * Abstract ConstraintConfig subtype holding a page type; it adds no keys.
 */
package com.solvatec.ads;

import java.util.HashSet;

public abstract class BaseTabFragment extends ConstraintConfig {

    public int pageType = UNSET;


    @Override
    public void collectKeys(HashSet<String> keys) {
    }
}
