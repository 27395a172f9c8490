package com.solvatec.ads;

/**
 * Posted when a search keyword was added to the search history, so screens showing the history
 * reload it.
 */
public class HistoryUpdatedEvent {
}
