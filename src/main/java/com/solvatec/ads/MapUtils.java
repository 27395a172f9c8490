/*
 * Gives back the JDK's immutable empty map whatever argument is passed. The argument is never
 * read.
 */
package com.solvatec.ads;

import java.util.Collections;
import java.util.Map;

public final class MapUtils
{

    public static Map emptyMap(com.applovin.impl.m5 ilrd)
    {
        return Collections.emptyMap();
    }

}
