/*
 * Groups integer resource identifiers in one class: a single literal id plus aliases that copy
 * dimension ids from the app's generated R.dimen class, so code in this package can refer to them
 * here.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

public final class AlertViewResources {
    /**
     * A literal rather than an R reference, so it does not follow changes to the generated R ids.
     */
    public static final int ALERTVIEW_ID = 2131165387;
    /**
     * Each field below holds the matching R.dimen id, which is a resource id to look up through
     * Resources, not a pixel size.
     */
    public static final int mbridge_video_common_alertview_bg_padding = R.dimen.mbridge_video_common_alertview_bg_padding;
    public static final int mbridge_video_common_alertview_button_height = R.dimen.mbridge_video_common_alertview_button_height;
    public static final int mbridge_video_common_alertview_button_margintop = R.dimen.mbridge_video_common_alertview_button_margintop;
    public static final int mbridge_video_common_alertview_button_radius = R.dimen.mbridge_video_common_alertview_button_radius;
    public static final int mbridge_video_common_alertview_button_textsize = R.dimen.mbridge_video_common_alertview_button_textsize;
    public static final int mbridge_video_common_alertview_button_width = R.dimen.mbridge_video_common_alertview_button_width;
    public static final int mbridge_video_common_alertview_content_margintop = R.dimen.mbridge_video_common_alertview_content_margintop;
    public static final int mbridge_video_common_alertview_content_size = R.dimen.mbridge_video_common_alertview_content_size;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = R.dimen.mbridge_video_common_alertview_contentview_maxwidth;
    public static final int mbridge_video_common_alertview_contentview_minwidth = R.dimen.mbridge_video_common_alertview_contentview_minwidth;
    public static final int mbridge_video_common_alertview_title_size = R.dimen.mbridge_video_common_alertview_title_size;
}
