package com.solvatec.ads;

/**
 * Posted by BaseView2.recordPlay after a play was recorded in the recent-plays list
 * (MusicConfig.ID_THREE), trimmed or not, so screens showing recent plays reload them.
 */
public class PlayCountOverflowEvent {
}
