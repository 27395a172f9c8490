/*
 * Copies the float player layout's R.id values into constants of the same names, so code in this
 * package can name those views through ViewIds. Each value is read from the generated R class, so
 * it matches the resource; renaming or deleting an id in the layout breaks the build here rather
 * than at run time.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * View ids of the float player layout.
 */
public final class ViewIds {
    /**
     * Similar names are separate ids: iv_next and iv_next_track, iv_prev and iv_prev_track,
     * iv_play_mode and iv_play_mode_toggle, iv_close and iv_close2, tv_title and tv_title_small
     * each point at a different view, so swapping one for the other finds the wrong view or none.
     */
    public static final int youtube_player_view = R.id.youtube_player_view;
    public static final int mask_layout = R.id.mask_layout;
    public static final int layout_bottom = R.id.layout_bottom;
    public static final int layout_controls = R.id.layout_controls;
    public static final int layout_fullscreen_header = R.id.layout_fullscreen_header;
    public static final int float_drag_center = R.id.float_drag_center;
    public static final int iv_play_mode = R.id.iv_play_mode;
    public static final int iv_rotate = R.id.iv_rotate;
    public static final int iv_play_pause = R.id.iv_play_pause;
    public static final int iv_close2 = R.id.iv_close2;
    public static final int background_click_area = R.id.background_click_area;
    public static final int iv_lock = R.id.iv_lock;
    public static final int iv_video_mode = R.id.iv_video_mode;
    public static final int iv_next = R.id.iv_next;
    public static final int rv_playlist = R.id.rv_playlist;
    public static final int layout_playlist = R.id.layout_playlist;
    public static final int iv_next_track = R.id.iv_next_track;
    public static final int iv_prev_track = R.id.iv_prev_track;
    public static final int iv_play_mode_toggle = R.id.iv_play_mode_toggle;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_playlist_toggle = R.id.iv_playlist_toggle;
    public static final int iv_prev = R.id.iv_prev;
    public static final int iv_share = R.id.iv_share;
    public static final int iv_favorite = R.id.iv_favorite;
    public static final int iv_download = R.id.iv_download;
    public static final int iv_expand = R.id.iv_expand;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_small = R.id.tv_title_small;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int iv_loop = R.id.iv_loop;
    public static final int tv_author = R.id.tv_author;
}
