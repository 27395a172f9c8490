package com.solvatec.ads;

/**
 * Reply type of a SongUrlPresenter request path that no longer runs: the presenter keeps a
 * subscriber field of this type and only disposes it.
 */
public class AlbumResponse {
}
