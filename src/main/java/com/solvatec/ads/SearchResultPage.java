package com.solvatec.ads;

/**
 * Reply type of MusicApi2.searchMusicWithVisitor: a page of a YouTube Music artist search, read
 * like an ArtistPageResult (the artists and the token of the next page).
 */
public class SearchResultPage extends ArtistPageResult {
}
