/*
 * Visitor over the app's screens, with one method per concrete activity type, so an implementation
 * receives each screen as its own class and needs no instanceof checks or casts. Seventeen methods
 * are declared. Fourteen follow the visitX(Activity) pattern in one block, and three more sit
 * after it, one of which takes a LauncherService instead of an activity. The interface holds no
 * state and no dispatch logic of its own.
 */
package com.solvatec.ads;

import com.solvatec.solvatec.activity.DingshiActivity;
import com.solvatec.solvatec.activity.LeaderActivity;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.MusicActivity;
import com.solvatec.solvatec.activity.MyGenActivity;
import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.RecommedActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.SendActivity;
import com.solvatec.solvatec.activity.SettingActivity;
import com.solvatec.solvatec.activity.SingerActivity;
import com.solvatec.solvatec.activity.SonglistActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.YtmSearchSingerActivity;

public interface ActivityVisitor {
    void visitMain(MainActivity activity);
    void visitLeader(LeaderActivity activity);
    void visitSearch(SearchActivity activity);
    void visitPlay(PlayActivity activity);
    void visitMy(MyGenActivity activity);
    void visitDingshi(DingshiActivity activity);
    void visitRecommend(RecommedActivity activity);
    void visitSong(SonglistActivity activity);
    void visitSelect(SelectMusicActivity activity);
    void visitSetting(SettingActivity activity);
    void visitMusic(MusicActivity activity);
    void visitSonglistDetails(SonglistDetailsActivity activity);
    void visitSend(SendActivity activity);
    void visitSinger(SingerActivity activity);

    /**
     * Takes the LauncherService rather than an activity, so this service case goes through the
     * same visitor without any activity reference.
     */
    void visitMusicItem(LauncherService launcherService);

    void visitYtmSearchSinger(YtmSearchSingerActivity activity);

    void visitYtSingerDetails(YtSingerDetailsActivity activity);
}
