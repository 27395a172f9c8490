package com.solvatec.ads;

import java.util.List;

/**
 * Playlists and albums found by a search, as SearchResultConverterFactory parses them, and the
 * token of the next page (null on the last page).
 */
public class SearchResult {
    public List<AdInfo2> results;
    public String continuationToken;

    public void setResults(List<AdInfo2> results) {
        this.results = results;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }

    public List<AdInfo2> getItems() {
        return results;
    }

    public String getContinuation() {
        return continuationToken;
    }
}
