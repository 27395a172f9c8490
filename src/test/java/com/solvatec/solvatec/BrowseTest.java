package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.ItemGroup;
import com.solvatec.ads.Notice;
import com.solvatec.ads.SongListFragment;
import com.solvatec.ads.SuggestionConverterFactory;
import com.solvatec.ads.SuggestionResult;
import com.solvatec.solvatec.activity.LeaderActivity;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.RecommedActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SingerActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.fragment.YtmAllSearchResultFragment;
import com.solvatec.solvatec.ads.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.annotation.Annotation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import stubserver.LocalServer;

/**
 * Online browsing from the Find tab against the local server: the chart row, the list details of an
 * album, a feed playlist and an artist section, the artist page, and a stream URL found through a
 * fallback path; the server's config and place, the search's suggestions, history and paging,
 * collecting a playlist, the singer, recommended and leaderboard lists and the play and download
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServerTest {

    @Test
    public void chartRowShowsTheServersChartsAndOpensType12() throws Exception {
        FindFragment find = findTab();
        await(() -> find.chartAdapter.getData().size() > 0);
        SongListEntity chart = find.chartAdapter.getItem(0);
        assertEquals("Top songs " + BaseApplication.getInstance().getCountryCode(), chart.getName());

        SonglistDetailsActivity details = open(tap(find.binding.firstList, 0));
        assertEquals(12, details.listType);
        // The chart holds every catalog song: a full page of 30, then the rest on the second.
        await(() -> details.adapter.getData().size() == 30);
        await(details.binding.refreshLayout::autoLoadMore);
        await(() -> details.adapter.getData().size() > 30);
    }

    @Test
    public void albumFeedPlaylistAndArtistMoreListTheirSongs() throws Exception {
        FindFragment find = findTab();
        SonglistDetailsActivity album = open(tap(find.binding.fifthList, 3));
        assertEquals(2, album.listType);
        await(() -> titles(album).equals(List.of("Slow Sunday", "Lazy Afternoon", "Hammock Song", "Sunday Crossword", "Coffee at Noon")));

        SonglistDetailsActivity singer = open(tap(find.binding.sixthList, 0));
        assertEquals(9, singer.listType);
        await(() -> titles(singer).equals(List.of("Amber Lanterns", "Paper Satellites", "Night Tram Home")));

        // The artist's "Songs" section opens all of its songs, four a page.
        YtSingerDetailsActivity artist = artistPage(album);
        SonglistDetailsActivity more = open(tap(artist.binding.recyclerView, 0));
        assertEquals(5, more.listType);
        await(() -> titles(more).equals(List.of("Porch Swing Blues", "Coffee at Noon", "Slow Sunday", "Brass in the Rain")));
        await(more.binding.refreshLayout::autoLoadMore);
        await(() -> more.adapter.getData().size() == 8);
    }

    @Test
    public void artistPageOpensWithTheServersConfigAndShowsItsSections() throws Exception {
        SonglistDetailsActivity album = open(tap(findTab().binding.fifthList, 3));
        YtSingerDetailsActivity artist = artistPage(album);
        assertEquals(1, BaseApplication.getInstance().getAdController().getAdBanner());
        assertTrue(artist.findViewById(R.id.ef) instanceof BannerView);
        assertEquals("Slow Weekend", artist.binding.nameText.getText().toString());
        List<String> sections = new ArrayList<>();
        for (ItemGroup<?> group : artist.adapter.getData()) {
            sections.add(group.getHeader().getTitle());
        }
        assertEquals(List.of("Songs", "Featured on", "Fans might also like"), sections);
    }

    @Test
    public void songRefusedOnTheFirstStreamPathPlaysThroughAFallback() throws Exception {
        // Media type 4 (ExoPlayer plays everything): the hidden switch typed as a playlist
        // name, then a restart.
        BaseApplication app = BaseApplication.getInstance();
        Host.connectNetworkAndStorage(app);
        SongListFragment lists = (SongListFragment) ((MainActivity) findTab().requireActivity()).fragments.get(2);
        lists.binding.createButton.performClick();
        lists.createSonglistPopup.mEtName.setText(app.getString(R.string.wefound_music));
        lists.createSonglistPopup.findViewById(R.id.a3i).performClick();
        Host.restart(app);
        Notice beforeConfig = app.getAdController();
        await(() -> app.getAdController() != beforeConfig);
        assertEquals(4, app.getAdController().getMediaType());

        // The artist's second song refuses the first path's client and the next one (it plays
        // through the third), the first song only the first path's client.
        YtSingerDetailsActivity artist = artistPage(open(tap(findTab().binding.fifthList, 3)));
        RecyclerView songs = row(artist.binding.recyclerView, 0).findViewById(R.id.ye);
        List<?> section = artist.adapter.getItem(0).getItems();
        for (int i : new int[]{1, 0}) {
            MusicEntity song = (MusicEntity) section.get(i);
            row(songs, i).performClick();
            await(() -> song.getUrl() != null);
            assertEquals(LocalServer.url() + "/stream/" + song.getId() + ".wav", song.getUrl());
        }
    }

    @Test
    public void singerRecommendedAndLeaderboardListsOpenTheirItems() throws Exception {
        // The singers come in pages of 30; scrolling adds the second page to the first.
        FindFragment find = findTab();
        find.binding.layoutTitleContainer.performClick();
        SingerActivity singers = open(Host.awaitNextActivity(find.requireActivity()));
        await(() -> singers.adapter.getData().size() == 30);
        assertEquals("Nova Harbor", singers.adapter.getItem(0).getName());
        await(singers.binding.refreshLayout::autoLoadMore);
        await(() -> singers.adapter.getData().size() == 31);
        assertEquals("Nova Harbor", singers.adapter.getItem(0).getName());
        SonglistDetailsActivity singer = open(tap(singers.binding.recyclerView, 0));
        assertEquals(9, singer.listType);
        await(() -> titles(singer).equals(List.of("Amber Lanterns", "Paper Satellites", "Night Tram Home")));

        // The artist page's "Featured on" opens the playlists it is on; one opens its first
        // page of four songs.
        YtSingerDetailsActivity artist = artistPage(open(tap(find.binding.fifthList, 3)));
        RecommedActivity lists = open(tap(artist.binding.recyclerView, 1));
        await(() -> lists.adapter.getData().size() > 0);
        assertEquals("Lazy Sundays", lists.adapter.getItem(0).getName());
        SonglistDetailsActivity list = open(tap(lists.binding.recyclerView, 0));
        assertEquals(2, list.listType);
        await(() -> titles(list).equals(List.of("Slow Sunday", "Lazy Afternoon", "Hammock Song", "Sunday Crossword")));
        // Its "Fans might also like" lists the account's singers, once also after the account
        // arrives again.
        SingerActivity fans = open(tap(artist.binding.recyclerView, 2));
        await(() -> fans.adapter.getData().size() > 0);
        int shown = fans.adapter.getData().size();
        BaseApplication.getInstance().setAccount(BaseApplication.getInstance().getUserInfo());
        assertEquals(shown, fans.adapter.getData().size());

        // The leaderboard lists a category a genre; a category opens its songs.
        find.binding.layoutListContainer.performClick();
        LeaderActivity leaders = open(Host.awaitNextActivity(find.requireActivity()));
        await(() -> leaders.adapter.getData().size() > 0);
        assertEquals("Pop", leaders.adapter.getItem(0).getTitle());
        SonglistDetailsActivity genre = open(tap(leaders.binding.recyclerView, 0));
        assertEquals(6, genre.listType);
        await(() -> titles(genre).equals(List.of("Amber Lanterns", "Paper Satellites")));
    }

    @Test
    public void suggestionsSearchAndHistoryTagsSearchAgainUntilCleared() throws Exception {
        FindFragment find = findTab();
        find.binding.vForeground.performClick();
        SearchActivity search = open(Host.awaitNextActivity(find.requireActivity()));
        // A typed prefix lists the catalog titles it begins; a tap searches that title.
        search.binding.searchEdit.setText("Amb");
        await(() -> search.historyAdapter.getData().equals(List.of("Amber Lanterns")));
        row(search.binding.secondRecyclerView, 0).performClick();
        await(() -> songTitles(search.ytmFirstFragment).equals(List.of("Amber Lanterns")));

        // The second tab's pull-to-refresh after a scroll shows the first page again.
        search.binding.searchEdit.setText("Slow Weekend");
        search.binding.ivSearch.performClick();
        YtmAllSearchResultFragment second = search.ytmSecondFragment;
        await(() -> songTitles(second).size() == 4);
        List<String> firstPage = songTitles(second);
        await(second.mSmartView::autoLoadMore);
        await(() -> songTitles(second).size() == 8);
        await(second.mSmartView::autoRefresh);
        await(() -> songTitles(second).equals(firstPage));

        // Each search is kept as a row and shown as a tag, newest first; a tag searches again.
        assertEquals(List.of("Slow Weekend", "Amber Lanterns"), tags(search));
        assertEquals(2, BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().count());
        search.binding.tagLayout.getChildAt(1).performClick();
        await(() -> songTitles(search.ytmFirstFragment).equals(List.of("Amber Lanterns")));
        assertEquals(List.of("Amber Lanterns", "Slow Weekend"), tags(search));
        search.binding.imageTwo.performClick();
        await(() -> tags(search).isEmpty());
        assertEquals(0, BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().count());
    }

    @Test
    public void aSuggestionReplyWithAnEntityKeepsAPlainPercentSign() throws Exception {
        // The suggestion reply's converter decodes the hex entity and keeps "%" as text.
        SuggestionResult result = (SuggestionResult) SuggestionConverterFactory.create(new Gson())
                .responseBodyConverter(SuggestionResult.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("text/xml"), "<s data=\"caf&#x00e9;\"/><s data=\"100% hits\"/>"));
        assertEquals(List.of("caf\u00e9", "100% hits"), result.getData());
    }

    @Test
    public void anOnlinePlaylistIsCollectedFromItsDetailsAndUncollected() throws Exception {
        FindFragment find = findTab();
        SongListFragment lists = (SongListFragment) ((MainActivity) find.requireActivity()).fragments.get(2);
        ((ViewGroup) lists.binding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        SonglistDetailsActivity album = open(tap(find.binding.fifthList, 3));
        album.binding.coverImage.performClick();
        await(() -> lists.songAdapter.getData().size() == 1);
        assertEquals("Lazy Sundays", lists.songAdapter.getItem(0).getName());
        album.binding.coverImage.performClick();
        await(() -> lists.songAdapter.getData().isEmpty());
    }

    @Test
    public void mediaTypeAndCountryComeFromTheServersConfigAndIpPage() throws Exception {
        // Before the server's config the app holds media type 1; the config says 2.
        BaseApplication app = BaseApplication.getInstance();
        await(() -> app.getAdController().getMediaType() == 2 && app.geoInfo != null);
        // The IP page places the device in Korea, where the config turns YouTube Music off: the
        // search's second tab searches YouTube.
        System.setProperty("stubserver.country", "KR");
        try {
            Host.restart(app);
            await(() -> app.getCountryCode().equals("KR"));
        } finally {
            System.clearProperty("stubserver.country");
        }
        FindFragment find = findTab();
        find.binding.vForeground.performClick();
        SearchActivity search = open(Host.awaitNextActivity(find.requireActivity()));
        assertEquals(1, search.ytmSecondFragment.searchType);
    }

    @Test
    public void playAndDownloadReportsReachTheServer() throws Exception {
        Host.connectNetworkAndStorage(RuntimeEnvironment.getApplication());
        ShadowSettings.setCanDrawOverlays(true);
        FindFragment find = findTab();
        find.binding.vForeground.performClick();
        SearchActivity search = open(Host.awaitNextActivity(find.requireActivity()));
        search.binding.searchEdit.setText("Amber");
        search.binding.ivSearch.performClick();
        await(() -> songTitles(search.ytmFirstFragment).equals(List.of("Amber Lanterns")));
        row(search.ytmFirstFragment.mRvList, 0).performClick();
        await(() -> LocalServer.reports().contains("recorded play of lsAmber0001"));
        row(search.ytmFirstFragment.mRvList, 0).findViewById(R.id.mt).performClick();
        await(() -> LocalServer.reports().contains("recorded download of lsAmber0001"));
        Host.awaitDownloadEnd(search, search.ytmFirstFragment.musicAdapter.getItem(0));
    }

    /** The Find tab of the main screen, once the server's feed is shown. */
    static FindFragment findTab() {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.pager.setCurrentItem(1);
        FindFragment find = (FindFragment) main.fragments.get(1);
        await(() -> find.albumAdapter.getData().size() > 0);
        return find;
    }

    /** The artist page of an album's artist, reached through the album's artist link, loaded. */
    static YtSingerDetailsActivity artistPage(SonglistDetailsActivity album) throws InterruptedException {
        album.binding.artistText.performClick();
        YtSingerDetailsActivity artist = open(Host.awaitNextActivity(album));
        await(() -> artist.adapter.getData().size() > 0);
        return artist;
    }

    /** Taps a row of a list and returns the intent of the screen it starts. */
    static Intent tap(RecyclerView list, int position) throws InterruptedException {
        row(list, position).performClick();
        return Host.awaitNextActivity((Activity) unwrap(list));
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Object unwrap(View view) {
        android.content.Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> songTitles(YtmAllSearchResultFragment results) {
        List<String> titles = new ArrayList<>();
        if (results.musicAdapter != null) {
            results.musicAdapter.getData().forEach(song -> titles.add(song.getTitle()));
        }
        return titles;
    }

    static List<String> tags(SearchActivity search) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < search.binding.tagLayout.getChildCount(); i++) {
            tags.add(((TextView) search.binding.tagLayout.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    static List<String> titles(SonglistDetailsActivity details) {
        List<String> titles = new ArrayList<>();
        details.adapter.getData().forEach(song -> titles.add(song.getTitle()));
        return titles;
    }

    /** Runs the main looper (its clock too, for the refresh animations) until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
