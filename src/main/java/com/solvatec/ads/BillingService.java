package com.solvatec.ads;

/**
 * The billing client as BillingThreadFactory names it; BillingClientBuilder is it.
 */
public interface BillingService {
}
