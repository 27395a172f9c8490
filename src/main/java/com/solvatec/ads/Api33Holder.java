/*
 * Empty final class annotated as requiring API level 33, with no members.
 */
package com.solvatec.ads;

import androidx.annotation.RequiresApi;

@RequiresApi(33)
public final class Api33Holder {
}
