package com.solvatec.ads;

/**
 * The page state an ad load reports to; callers only hold it.
 */
public class PageState {
}
