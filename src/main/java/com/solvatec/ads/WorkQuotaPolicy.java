/*
 * Two constants with ordinals 0 and 1, declared in that order.
 */
package com.solvatec.ads;

public enum WorkQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    DROP_WORK_REQUEST
}
