package com.solvatec.ads;

/**
 * Posted when songs were added to or removed from the favourites list (MusicConfig.ID_ONE), so
 * screens showing it reload it.
 */
public class PlaylistUpdatedEvent {
}
