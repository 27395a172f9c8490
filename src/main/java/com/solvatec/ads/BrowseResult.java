package com.solvatec.ads;

/**
 * Reply type of MusicApi2.browseWeb and browseMusicContinuation: a page of a playlist's songs,
 * read like a MusicSearchResult (the tracks and the token of the next page).
 */
public class BrowseResult extends MusicSearchResult {
}
