package com.solvatec.ads;

/**
 * Posted when the home feed of the Find tab has been fetched; App.getFindResult() holds it.
 */
public class FindSuccessEvent {
}
