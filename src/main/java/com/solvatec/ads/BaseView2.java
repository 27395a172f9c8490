/*
 * Keeps the app's music library in the greenDAO session from BaseApplication: song lists, the
 * JoinMusicList rows that link music rows to lists with a sort value, play counts, search history
 * and the VIP time, plus a one-off import of another provider's database and downloaded files, and
 * a read of device audio from MediaStore. Most write methods first look up the stored MusicEntity
 * by its Id string, insert it when missing to get a row key, then add or delete join rows for a
 * list key. The lists under MusicConfig.ID_ONE, ID_TWO and ID_THREE are expected to exist as
 * SongListEntity rows. After a change, methods recompute a list's cover from its first member by
 * ascending sort, reset the entity's cached members, and post an EventBusHelper event so views
 * reload.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.library.musicplay.greendao.DaoMaster;
import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.HistoryEntityDao;
import com.library.musicplay.greendao.JoinMusicList;
import com.library.musicplay.greendao.JoinMusicListDao;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.MusicEntityDao;
import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.SongListEntityDao;
import com.library.musicplay.greendao.VipEntity;
import com.library.musicplay.greendao.VipEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no state of its own beyond settings; every method reads and writes through
 * BaseApplication.getInstance().getDaoSession(), so all instances share the same database and must
 * be used where blocking database and file I/O is acceptable.
 */
public class BaseView2 {
    public ApiRequestBuilder settings;

    public BaseView2(BaseApplication baseApplication, ApiRequestBuilder settings) {
        this.settings = settings;
    }

    /**
     * Copies the main database and its optional -shm, -wal and -journal files from the content
     * provider under authority + ".fileProvider2" into the Downloads folder, opens the copy, and
     * merges VIP, song list, music and join rows into the app's own session, then copies each
     * downloaded track file. Returns true whether or not anything was copied; errors are only
     * logged.
     */
    public boolean importDatabase(String authority, String oldHost, String newHost) {
        long start = System.currentTimeMillis();
        int len;
        byte[] buffer = new byte[1024];
        try {

            // The db_1 to db_4 paths name the four database files; the app's own package name is
            // appended as the last path segment.
            Uri mainDbUri = Uri.parse("content://" + authority + ".fileProvider2" + "/db_1/" +
                    BaseApplication.getInstance().getPackageName());

            // The provider's getType answer is not used as a MIME type but parsed as the URI to
            // open; any failure on this main copy reaches the outer catch and skips the whole
            // merge, unlike the three optional copies below.
            Uri mainUri = Uri.parse(BaseApplication.getInstance().getContentResolver().getType(mainDbUri));
            // The copy always goes to music.db in the app's external Downloads folder, replacing
            // any earlier import there; the same 1024-byte buffer and len variable are reused by
            // every copy loop in this method.
            try (InputStream mainIs = BaseApplication.getInstance().getContentResolver().openInputStream(mainUri);
                 FileOutputStream mainFileOutputStream = new FileOutputStream(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db")) {

                while ((len = mainIs.read(buffer)) != -1) {
                    mainFileOutputStream.write(buffer, 0, len);
                }
                mainIs.close();
                mainFileOutputStream.flush();
                mainFileOutputStream.close();
            }

            // The -shm, -wal and -journal files are optional; failures are ignored
            try {

                Uri dbUri = Uri.parse("content://" + authority + ".fileProvider2" + "/db_2/" +
                        BaseApplication.getInstance().getPackageName());

                String type = BaseApplication.getInstance().getContentResolver().getType(dbUri);
                DebugLogger.logDebug("===tongbu=2=" + type);
                try (InputStream is = BaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(type))) {
                    DebugLogger.logDebug("===tongbu=2=1=" + type);
                    // Written as music.db-shm beside music.db; a missing provider entry only lands
                    // in the empty catch, so importing a database without WAL files still works.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-shm")) {

                        while ((len = is.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        is.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
            } catch (Exception e) {
            }

            // The -wal file is copied under the same base name, so SQLite can apply its pending
            // changes when music.db is opened below.
            try {

                Uri dbUri = Uri.parse("content://" + authority + ".fileProvider2" + "/db_3/" +
                        BaseApplication.getInstance().getPackageName());

                Uri uri = Uri.parse(BaseApplication.getInstance().getContentResolver().getType(dbUri));
                try (InputStream is = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-wal")) {

                    while ((len = is.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    is.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
            }

            // The rollback journal is copied the same way; all three side files must be in place
            // before openOrCreateDatabase, since SQLite only looks for them next to the database
            // at open time.
            try {

                Uri dbUri = Uri.parse("content://" + authority + ".fileProvider2" + "/db_4/" +
                        BaseApplication.getInstance().getPackageName());

                Uri uri = Uri.parse(BaseApplication.getInstance().getContentResolver().getType(dbUri));
                try (InputStream is = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db-journal")) {

                    while ((len = is.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    is.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
            }

            // openOrCreateDatabase creates an empty file if the main copy is absent, but that case
            // never reaches here because a failed main copy already jumped to the outer catch.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/music.db", null);
            // MusicDaoMaster.migrate is given the four DAO classes to carry over; the create and
            // drop callbacks pass true for the if-not-exists and if-exists flags regardless of the
            // values they receive.
            MusicDaoMaster.migrate(db, new MusicDaoMaster.MigrationListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, true);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, true);
                }

            }, MusicEntityDao.class, JoinMusicListDao.class, SongListEntityDao.class, VipEntityDao.class);
            // This second DaoMaster and session read only the imported file; every write below
            // goes to the app's session from BaseApplication instead.
            DaoMaster musicDaoMaster1 = new DaoMaster(db);
            DaoSession musicDaoSession = musicDaoMaster1.newSession();
            //导入会员信息
            List<VipEntity> vipEntities = musicDaoSession.getVipEntityDao().queryBuilder().list();
            // All imported VIP rows are stored, but only the first row's time is copied into the
            // DAO_VIP_TIME1 preference; an empty VIP table leaves both untouched.
            if (vipEntities != null && vipEntities.size() > 0) {
                BaseApplication.getInstance().getDaoSession().getVipEntityDao().insertOrReplaceInTx(vipEntities);//存储会员信息
                PrefsUtils.putLong(BaseApplication.getInstance(), "DAO_VIP_TIME1", vipEntities.get(0).getTime());
            }
            //替换歌单图片
            List<SongListEntity> songListEntities = musicDaoSession.getSongListEntityDao().queryBuilder().list();

            // Host rewriting runs only when both hosts are non-empty; String.replace swaps every
            // occurrence, so with oldHost "old" and newHost "new" a pic of "old/img/old" becomes
            // "new/img/new". Empty pic values are written back unchanged.
            if (!TextUtils.isEmpty(oldHost) && !TextUtils.isEmpty(newHost)) {
                for (SongListEntity songListEntity : songListEntities) {
                    String long_pic = songListEntity.getLong_pic();
                    if (!TextUtils.isEmpty(long_pic)) {
                        long_pic = long_pic.replace(oldHost, newHost);
                    }
                    songListEntity.setLong_pic(long_pic);

                    String pic = songListEntity.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        pic = pic.replace(oldHost, newHost);
                    }
                    songListEntity.setPic(pic);
                }
            }
            // insertOrReplace keeps the imported primary keys, so an imported song list whose key
            // matches an existing row overwrites it.
            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().insertOrReplaceInTx(songListEntities);
            List<MusicEntity> musicEntities = musicDaoSession.getMusicEntityDao().queryBuilder().list();
            DebugLogger.logDebug("======size==" + musicEntities.size());
            // Local-music entries are dropped from the list and their join rows deleted in the
            // imported database, so neither the music rows nor the joins read after this loop
            // carry them into the app's database.
            for (Iterator<MusicEntity> iterator = musicEntities.iterator(); iterator.hasNext(); ) {
                MusicEntity musicEntity = iterator.next();
                DebugLogger.logDebug("======size1=---=" + musicEntity.getTitle());
                try {
                    if (musicEntity.getIsLocalMusic()) {
                        //直接从列表中删除
                        List<JoinMusicList> listEntities = musicDaoSession.getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.MId.eq(musicEntity.get_id())).list();
                        musicDaoSession.getJoinMusicListDao().deleteInTx(listEntities);
                        DebugLogger.logDebug("======size1=000=" + musicEntity.getTitle());
                        iterator.remove();
                        DebugLogger.logDebug("======size1=0300=" + musicEntity.getTitle());
                        continue;
                    }
                } catch (Exception e) {
                    DebugLogger.logDebug("======size1=111=" + e.getMessage());
                }

                DebugLogger.logDebug("======size1=222=" + musicEntity.getTitle());
                if (!TextUtils.isEmpty(oldHost) && !TextUtils.isEmpty(newHost)) {
                    String url = musicEntity.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        url = url.replace(oldHost, newHost);
                    }
                    musicEntity.setUrl(url);

                    String pic = musicEntity.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        pic = pic.replace(oldHost, newHost);
                    }
                    musicEntity.setPic(pic);

                }
            }


            DebugLogger.logDebug("======size1==" + musicEntities.size());

            // Music rows are stored with their imported keys before the joins, which refer to
            // those keys through MId.
            BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplaceInTx(musicEntities);

            // The join rows are read only after the loop above has deleted the local-music joins
            // from the imported file.
            List<JoinMusicList> joinMusicLists = musicDaoSession.getJoinMusicListDao().queryBuilder().list();

            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insertOrReplaceInTx(joinMusicLists);
            // The imported file is closed here; filterMusicByDownload below reads the app's own
            // session, which now holds the merged rows.
            db.close();

            // Tracks under MusicConfig.ID_TWO are copied in two passes, first those marked
            // download-success and then the rest, using the same per-track URI and target path in
            // both.
            List<MusicEntity> downloadMusics = filterMusicByDownload(true);

            // Files are written to MUSIC_DIR followed directly by the track Id, so MUSIC_DIR has
            // to end with a separator for them to land inside this directory.
            File file = new File(MusicConfig.MUSIC_DIR);
            file.mkdirs();

            for (MusicEntity musicEntity : downloadMusics) {

                try {
                    // Each track's provider path is its Id followed by the package name; as with
                    // the database files, getType returns the URI that is actually opened.
                    Uri musicUri = Uri.parse("content://" + authority + ".fileProvider2" + "/" + musicEntity.getId() + "/" +
                            BaseApplication.getInstance().getPackageName());
                    Uri uri = Uri.parse(BaseApplication.getInstance().getContentResolver().getType(musicUri));

                    try (InputStream fileInputStream = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                         FileOutputStream fileOutputStream = new FileOutputStream(MusicConfig.MUSIC_DIR + musicEntity.getId())) {
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileInputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }

                } catch (Exception e) {
                    DebugLogger.logDebug("===copy_download=error=" + e.getMessage());
                }
            }
            downloadMusics = filterMusicByDownload(false);
            for (MusicEntity musicEntity : downloadMusics) {
                try {
                    Uri musicUri = Uri.parse("content://" + authority + ".fileProvider2" + "/" + musicEntity.getId() + "/" +
                            BaseApplication.getInstance().getPackageName());
                    Uri uri = Uri.parse(BaseApplication.getInstance().getContentResolver().getType(musicUri));

                    try (InputStream fileInputStream = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
                         FileOutputStream fileOutputStream = new FileOutputStream(MusicConfig.MUSIC_DIR + musicEntity.getId())) {
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileInputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }

                } catch (Exception e) {
                    DebugLogger.logDebug("===copy_download=error=" + e.getMessage());
                }
            }


        } catch (Exception e) {
            DebugLogger.logDebug("===tongbu=error=" + e.getMessage());
            e.printStackTrace();
        }

        // Pads a fast import to about half a second: if the work took 120 ms, the thread sleeps a
        // full 500 ms more, giving about 620 ms in total; imports of 500 ms or longer return at
        // once.
        if ((System.currentTimeMillis() - start) < 500) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;

    }

    /**
     * Takes a track out of the MusicConfig.ID_TWO list: finds the join rows by the passed entity's
     * own _id, so that entity must already carry its database key, and returns false without
     * touching anything when no such row exists.
     */
    public boolean deleteDownloadedMusic(MusicEntity musicEntity) {

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO), JoinMusicListDao.Properties.MId.eq(musicEntity.get_id())).list();

        if (joinMusicLists == null || joinMusicLists.size() == 0) return false;

        // The file is looked up by MUSIC_DIR plus Id, the same path the import and download code
        // write to; a missing file is skipped.
        File file = new File(MusicConfig.MUSIC_DIR + musicEntity.getId());
        if (file.exists()) {
            file.delete();
        }

        BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);

        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(
                MusicEntityDao.Properties.Id.eq(musicEntity.getId())
        ).list();
        // The download flags are cleared on both the stored row and the caller's copy so the UI
        // object matches the database without reloading; the stored row is matched by Id, not by
        // the _id used above.
        if (musicEntities != null && musicEntities.size() > 0) {
            musicEntities.get(0).setIsDownload(false);
            musicEntities.get(0).setIsDownloadSuccess(false);
            musicEntities.get(0).setProgress(null);
            musicEntity.setIsDownload(false);
            musicEntity.setIsDownloadSuccess(false);
            musicEntity.setProgress(null);

            BaseApplication.getInstance().getDaoSession().getMusicEntityDao().save(musicEntities.get(0));
        }
        // Posted only on the success path; the early false return posts nothing.
        EventBusHelper.getDefault().post(new DownloadFinishedEvent());
        return true;
    }

    /**
     * Same steps as deleteDownloadedMusic for each track; tracks not in the MusicConfig.ID_TWO
     * list are skipped, one event is posted after the loop, and true is returned once the loop
     * completes.
     */
    public boolean deleteDownloadedMusics(List<MusicEntity> musicEntityTemps) {
        for (MusicEntity musicEntity : musicEntityTemps) {
            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO), JoinMusicListDao.Properties.MId.eq(musicEntity.get_id())).list();

            if (joinMusicLists == null || joinMusicLists.size() == 0) continue;

            File file = new File(MusicConfig.MUSIC_DIR + musicEntity.getId());
            if (file.exists()) {
                file.delete();
            }

            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);

            List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(
                    MusicEntityDao.Properties.Id.eq(musicEntity.getId())
            ).list();
            if (musicEntities != null && musicEntities.size() > 0) {
                musicEntities.get(0).setIsDownload(false);
                musicEntities.get(0).setIsDownloadSuccess(false);
                musicEntities.get(0).setProgress(null);
                musicEntity.setIsDownload(false);
                musicEntity.setIsDownloadSuccess(false);
                musicEntity.setProgress(null);

                BaseApplication.getInstance().getDaoSession().getMusicEntityDao().save(musicEntities.get(0));
            }

        }
        EventBusHelper.getDefault().post(new DownloadFinishedEvent());
        return true;
    }

    /**
     * Looks up the stored row by Id and checks for a join row in the MusicConfig.ID_TWO list; only
     * the passed entity's flags are changed, and a track with no stored row returns false without
     * touching its flags.
     */
    public boolean checkDownloaded(MusicEntity musicEntity) {
        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession()
                .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();

        if (musicEntities == null || musicEntities.size() == 0) return false;

        Long aLong = musicEntities.get(0).get_id();

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO), JoinMusicListDao.Properties.MId.eq(aLong)).list();

        if (joinMusicLists == null || joinMusicLists.size() == 0) {
            musicEntity.setIsDownloadSuccess(false);
            musicEntity.setIsDownload(false);
            return false;
        }
        // On success only isDownload is set; isDownloadSuccess keeps whatever value the caller's
        // entity already had.
        musicEntity.setIsDownload(true);
        return true;

    }


    /**
     * Returns the tracks in the MusicConfig.ID_TWO list whose isDownloadSuccess equals the
     * argument, so true and false together cover every track in that list.
     */
    public List<MusicEntity> filterMusicByDownload(boolean isDownloadSuccess) {

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO)).list();
        List<MusicEntity> musicEntities1 = new ArrayList<>();
        for (JoinMusicList joinMusicList : joinMusicLists) {

            MusicEntity musicEntity = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().load(joinMusicList.getMId());
            if (isDownloadSuccess) {
                if (musicEntity.getIsDownloadSuccess()) {
                    // Adding at index 0 reverses the order the join query returns; for join rows
                    // returned as A, B, C the result is C, B, A.
                    musicEntities1.add(0, musicEntity);
                }
            } else {
                if (!musicEntity.getIsDownloadSuccess()) {
                    musicEntities1.add(0, musicEntity);
                }
            }
        }

        return musicEntities1;

    }

    public ApiCall<ApiResponse<Integer>> requestCount(String countUrl, String method, int requestId, int countType) {
        throw null;
    }

    public ApiCall<ApiResponse<Notice>> requestLaunch(String channel, String adUrl, String basicUrl, String adUrl1, String adUrl2, int canSkipSeconds, int skipMinVersionCode, int maxLaunchCount, DeviceReportInfo date, HtmlPage channelRequestEntity, HtmlPage adUrlRequestEntity, HtmlPage basicUrlRequestEntity, Location packageRequestEntity, boolean downBg) {
        throw null;
    }

    /**
     * Looks the list up by primary key; returns false with no event when none is found, otherwise
     * saves the new name and posts a local refresh.
     */
    public boolean renameSongList(Long songListId, String newName) {

        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(songListId)).list();

        if (songListEntities != null && songListEntities.size() > 0) {
            songListEntities.get(0).setName(newName);

            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));

            EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));

        } else {
            return false;
        }

        return true;
    }

    /**
     * Adds one track to a list: the track is stored first if unknown, then a join row is added
     * unless one already exists. Without a new join the length and cover stay as they were, but
     * the list is still reset, saved and a refresh posted.
     */
    public boolean addMusicToSongList(SongListEntity toSongList, MusicEntity musicEntity) {
        Long aLong = null;
        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession()
                .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
        // insertOrReplace returns the row key, which becomes the join row's MId; for a stored
        // track the existing _id is used so no duplicate music row is made.
        if (musicEntities == null || musicEntities.size() == 0) {
            aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
        } else {
            aLong = musicEntities.get(0).get_id();
        }

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(toSongList.get_id()), JoinMusicListDao.Properties.MId.eq(aLong)).list();
        if (joinMusicLists == null || joinMusicLists.size() == 0) {
            // The existing joins are read in ascending sort order so renumbering keeps their
            // relative order.
            List<JoinMusicList> lastJoinMusicList = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(toSongList.get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();

            if (lastJoinMusicList != null && lastJoinMusicList.size() > 0) {

                // Renumbers the existing joins to 1..n, so sorts 0, 3, 7 become 1, 2, 3; the new
                // join row gets no sort value here.
                int listSize = lastJoinMusicList.size();
                for (int i = 0; i < listSize; i++) {
                    lastJoinMusicList.get(i).setSort(i + 1);
                }
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().saveInTx(lastJoinMusicList);
            }

            JoinMusicList joinMusicList = new JoinMusicList();
            joinMusicList.setLId(toSongList.get_id());
            joinMusicList.setMId(aLong);
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);

            // A local track's cover is its content URL in pic_uri, a remote one's is pic; the
            // other field is blanked so only one source is set. The audio cover is cleared first.
            toSongList.setAudioCover(null);
            if (musicEntity.getIsLocalMusic()) {
                toSongList.setPic_uri(musicEntity.getUrl());
                toSongList.setPic("");
            } else {
                toSongList.setPic(musicEntity.getPic());
                toSongList.setPic_uri("");
            }

            // len counts members by hand; it is raised only when a join row was really added, so
            // re-adding a present track keeps it unchanged.
            toSongList.setLen(toSongList.getLen() + 1);
        }
        // Clears the entity's cached member list so the next read loads the new joins from the
        // database.
        toSongList.resetMusicEntities();
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(toSongList);

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));

        return true;
    }

    /**
     * Batch form of addMusicToSongList that walks the input from last to first, so the cover ends
     * up set from the earliest input track that was newly added: for A, B, C, none present, the
     * cover comes from A and len grows by 3.
     */
    public boolean addMusicsToSongList(SongListEntity toSongList, List<MusicEntity> musicEntities) {

        int len = toSongList.getLen();

        for (int k = musicEntities.size() - 1; k >= 0; k--) {
            MusicEntity musicEntity = musicEntities.get(k);
            Long aLong = null;
            List<MusicEntity> musicEntities1 = BaseApplication.getInstance().getDaoSession()
                    .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
            if (musicEntities1 == null || musicEntities1.size() == 0) {
                aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
            } else {
                aLong = musicEntities1.get(0).get_id();
            }

            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(toSongList.get_id()), JoinMusicListDao.Properties.MId.eq(aLong)).list();
            if (joinMusicLists == null || joinMusicLists.size() == 0) {

                // Renumbering runs before every insert in the loop, so earlier-inserted rows in
                // this batch get numbered too.
                List<JoinMusicList> lastJoinMusicList = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(toSongList.get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();

                if (lastJoinMusicList != null && lastJoinMusicList.size() > 0) {

                    int listSize = lastJoinMusicList.size();
                    for (int i = 0; i < listSize; i++) {
                        lastJoinMusicList.get(i).setSort(i + 1);
                    }
                    BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().saveInTx(lastJoinMusicList);
                }
                JoinMusicList joinMusicList = new JoinMusicList();
                joinMusicList.setLId(toSongList.get_id());
                joinMusicList.setMId(aLong);
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);

                if (musicEntity.getIsLocalMusic()) {
                    toSongList.setPic_uri(musicEntity.getUrl());
                    toSongList.setPic("");
                } else {
                    toSongList.setPic(musicEntity.getPic());
                    toSongList.setPic_uri("");
                }
                // The local len counter starts from the list's stored length and is written back
                // once after the loop.
                len++;
            }
        }
        toSongList.setLen(len);
        toSongList.resetMusicEntities();
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(toSongList);

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));

        return true;
    }

    /**
     * Adds each track to the MusicConfig.ID_ONE list using the same store-then-join steps,
     * skipping tracks already there; unlike the song-list variants it never changes a length.
     */
    public boolean addMusicListToOne(List<MusicEntity> musicEntities) {

        for (MusicEntity musicEntity : musicEntities) {
            Long aLong = null;
            List<MusicEntity> musicEntities1 = BaseApplication.getInstance().getDaoSession()
                    .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
            if (musicEntities1 == null || musicEntities1.size() == 0) {
                aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
            } else {
                aLong = musicEntities1.get(0).get_id();
            }

            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_ONE), JoinMusicListDao.Properties.MId.eq(aLong)).list();
            if (joinMusicLists == null || joinMusicLists.size() == 0) {

                List<JoinMusicList> lastJoinMusicList = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_ONE)).orderAsc(JoinMusicListDao.Properties.Sort).list();

                if (lastJoinMusicList != null && lastJoinMusicList.size() > 0) {

                    int listSize = lastJoinMusicList.size();
                    for (int i = 0; i < listSize; i++) {
                        lastJoinMusicList.get(i).setSort(i + 1);
                    }
                    BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().saveInTx(lastJoinMusicList);
                }
                JoinMusicList joinMusicList = new JoinMusicList();
                joinMusicList.setLId(MusicConfig.ID_ONE);
                joinMusicList.setMId(aLong);
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);

                // The MusicConfig.ID_ONE song list row must exist, since get(0) is read without a
                // size check; the cover is updated and saved for each newly added track.
                List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(MusicConfig.ID_ONE)).list();
                if (musicEntity.getIsLocalMusic()) {
                    songListEntities.get(0).setPic_uri(musicEntity.getUrl());
                    songListEntities.get(0).setPic("");
                } else {
                    songListEntities.get(0).setPic(musicEntity.getPic());
                    songListEntities.get(0).setPic_uri("");
                }
                songListEntities.get(0).resetMusicEntities();
                BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));

            }
        }
        // This list posts PlaylistUpdatedEvent rather than MusicRefreshEvent2.
        EventBusHelper.getDefault().post(new PlaylistUpdatedEvent());
        return true;
    }

    /**
     * Removes each track's join row from the MusicConfig.ID_ONE list, then recomputes that list's
     * cover once.
     */
    public boolean removeMusicsFromFavorite(List<MusicEntity> musicEntities) {

        for (MusicEntity musicEntity : musicEntities) {
            Long aLong = null;
            List<MusicEntity> musicEntities1 = BaseApplication.getInstance().getDaoSession()
                    .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
            // A track not yet stored is inserted here, so its row key is known for the join
            // lookup; that insert is kept even though no join is ever made for it.
            if (musicEntities1 == null || musicEntities1.size() == 0) {
                aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
            } else {
                aLong = musicEntities1.get(0).get_id();
            }

            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_ONE), JoinMusicListDao.Properties.MId.eq(aLong)).list();
            if (joinMusicLists != null && joinMusicLists.size() > 0) {
                // Only the first matching join row is deleted per track.
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().delete(joinMusicLists.get(0));
            }
        }

        // The cover comes from the first remaining member by ascending sort; an empty list gets
        // both cover fields blanked.
        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(MusicConfig.ID_ONE)).list();
        List<JoinMusicList> remainJoinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntities.get(0).get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();
        if (remainJoinMusicLists != null && remainJoinMusicLists.size() > 0) {
            MusicEntity musicEntity1 = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().load(remainJoinMusicLists.get(0).getMId());
            if (musicEntity1.getIsLocalMusic()) {
                songListEntities.get(0).setPic_uri(musicEntity1.getUrl());
                songListEntities.get(0).setPic("");
            } else {
                songListEntities.get(0).setPic(musicEntity1.getPic());
                songListEntities.get(0).setPic_uri("");
            }
        } else {
            songListEntities.get(0).setPic_uri("");
            songListEntities.get(0).setPic("");
        }
        songListEntities.get(0).resetMusicEntities();
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));

        EventBusHelper.getDefault().post(new PlaylistUpdatedEvent());
        return true;
    }

    /**
     * Deletes the list's join rows and then the list row in both branches; the type only decides
     * the refresh flag, true for "LOCAL" and false otherwise.
     */
    public boolean deleteSongList(SongListEntity songListEntity) {
        if (TextUtils.equals(songListEntity.getType(), "LOCAL")) {

            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).list();
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);

            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().deleteInTx(songListEntity);
            EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        } else {
            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).list();
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);

            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().deleteInTx(songListEntity);

            EventBusHelper.getDefault().post(new MusicRefreshEvent2(false));
        }

        return true;
    }

    /**
     * Counts a play for the track by day and moves it to the end of the MusicConfig.ID_THREE list,
     * capping that list at 100 entries.
     */
    public boolean recordPlay(MusicEntity musicEntity) {

        Long aLong = null;
        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession()
                .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
        if (musicEntities == null || musicEntities.size() == 0) {
            // A track seen for the first time is stored with isLocalSonglist set so it has a row
            // key for the join.
            musicEntity.setIsLocalSonglist(true);
            aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
        } else {
            aLong = musicEntities.get(0).get_id();
            // For a known track the stored row replaces the argument, so counts accumulate on the
            // database copy rather than on the caller's object.
            musicEntity = musicEntities.get(0);
        }

        LinkedHashMap<String, Integer> daysPlayCount = musicEntity.getDaysPlayCount();
        if (daysPlayCount == null) {
            daysPlayCount = new LinkedHashMap<>();
        }

        // The key is the year, an underscore, then the day of the year, so each calendar day gets
        // one entry; the 45th day of a year gives a key ending in _45.
        String curKey = Calendar.getInstance().get(Calendar.YEAR) + "_" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (daysPlayCount.containsKey(curKey)) {
            Integer integer = daysPlayCount.get(curKey);
            // A key seen twice already holds 2 and becomes 3; a new key starts at 1.
            daysPlayCount.put(curKey, integer + 1);
        } else {
            daysPlayCount.put(curKey, 1);
        }
        musicEntity.setDaysPlayCount(daysPlayCount);
        musicEntity.setLastPlayTime(System.currentTimeMillis());
        BaseApplication.getInstance().getDaoSession().getMusicEntityDao().save(musicEntity);

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_THREE), JoinMusicListDao.Properties.MId.eq(aLong)).list();
        if (joinMusicLists == null || joinMusicLists.size() == 0) {

            JoinMusicList joinMusicList = new JoinMusicList();
            joinMusicList.setLId(MusicConfig.ID_THREE);
            joinMusicList.setMId(aLong);
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);

        } else {
            // An existing join is deleted and reinserted with a null id so it gets a fresh key,
            // placing it after all other joins of this list in key order.
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().delete(joinMusicLists.get(0));
            joinMusicLists.get(0).setId(null);
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicLists.get(0));
        }

        List<JoinMusicList> allJoinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_THREE)).list();
        // Only one join is removed per call, the first one the query returns; a list at 101 rows
        // drops back to 100, and the removed track's cached song lists are reset.
        if (allJoinMusicLists.size() > 100) {
            List<MusicEntity> removedMusic = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties._id.eq(allJoinMusicLists.get(0).getMId())).list();
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteByKey(allJoinMusicLists.get(0).getId());
            removedMusic.get(0).resetSongListEntities();
        }
        // Posted on every call, whether or not a row was trimmed; the MusicConfig.ID_THREE list
        // row must exist for the get(0) after it.
        EventBusHelper.getDefault().post(new PlayCountOverflowEvent());
        SongListEntity songListEntity = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(MusicConfig.ID_THREE)).list().get(0);
        songListEntity.resetMusicEntities();

        return true;
    }

    /**
     * Records a search key: a new key is inserted with the current time, an existing one only gets
     * its time refreshed, so the same key never appears twice.
     */
    public List<HistoryEntity> addHistory(String key) {

        List<HistoryEntity> historyEntities = BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().queryBuilder().where(HistoryEntityDao.Properties.Data.eq(key)).list();
        if (historyEntities == null || historyEntities.size() == 0) {
            BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().insert(new HistoryEntity(key, System.currentTimeMillis()));
        } else {
            historyEntities.get(0).setTime(System.currentTimeMillis());
            BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().save(historyEntities.get(0));
        }

        List<HistoryEntity> allHistory = BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().queryBuilder().orderDesc(HistoryEntityDao.Properties.Time).list();

        // Only the oldest entry is removed per call, so with 8 entries the oldest is deleted and
        // the 7 newest are returned, newest first.
        if (allHistory.size() > 7) {
            BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().delete(allHistory.get(allHistory.size() - 1));
            allHistory.remove(allHistory.size() - 1);
        }

        EventBusHelper.getDefault().post(new HistoryUpdatedEvent());

        return allHistory;
    }

    /**
     * Newest first, matching the order addHistory returns.
     */
    public List<HistoryEntity> getHistory() {
        return BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().queryBuilder().orderDesc(HistoryEntityDao.Properties.Time).list();
    }

    /**
     * Join rows are cleared only for lists of type "LOCAL", but every list passed in is deleted.
     */
    public boolean deleteLocalSongLists(List<SongListEntity> songListEntities) {

        for (SongListEntity songListEntity : songListEntities) {
            if (TextUtils.equals(songListEntity.getType(), "LOCAL")) {
                List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).list();
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);
            }
        }
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().deleteInTx(songListEntities);

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        return true;
    }

    /**
     * Deletes only the list rows; their join rows are left in place.
     */
    public boolean deleteSongLists(List<SongListEntity> songListEntities) {
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().deleteInTx(songListEntities);
        EventBusHelper.getDefault().post(new MusicRefreshEvent2(false));
        return true;
    }

    /**
     * Sort values become the list index starting at 0, so the given order is stored as 0, 1, 2 and
     * so on.
     */
    public boolean updateSongListSort(List<SongListEntity> songListEntities, boolean isLocal) {

        int size = songListEntities.size();
        for (int i = 0; i < size; i++) {
            songListEntities.get(i).setSort(i);
        }
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().saveInTx(songListEntities);

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(isLocal));
        return true;
    }

    /**
     * Returns the "INTERNET" lists in sort order, first rewriting any resFrom equal to
     * Endpoints.RES_FROM_MATCH: channel and user artist types map to RES_FROM_CHANNEL, every other
     * type to RES_FROM_DEFAULT.
     */
    public List<SongListEntity> fixInternetSongLists() {

        boolean needUpdate = false;
        List<SongListEntity> internetList = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties.Type.eq("INTERNET")).orderAsc(SongListEntityDao.Properties.Sort).list();
        for (SongListEntity songListEntity : internetList) {
            String resFrom = songListEntity.getResFrom();
            if (TextUtils.equals(resFrom, Endpoints.RES_FROM_MATCH)) {

                String artistType = songListEntity.getArtistType();
                if (TextUtils.equals(artistType, "YT_PAGE_TYPE_CHANNEL")
                        || TextUtils.equals(artistType, "YT_PAGE_TYPE_USER")) {
                    songListEntity.setResFrom(Endpoints.RES_FROM_CHANNEL);
                } else {
                    songListEntity.setResFrom(Endpoints.RES_FROM_DEFAULT);
                }
                needUpdate = true;
            }
        }
        // The lists are saved only when at least one was changed.
        if (needUpdate) {
            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().saveInTx(internetList);
        }
        return internetList;
    }


    public void clearHistory() {
        BaseApplication.getInstance().getDaoSession().getHistoryEntityDao().deleteAll();
    }

    /**
     * Marks a track as downloading or downloaded and makes sure it has a join row in the
     * MusicConfig.ID_TWO list; isDownloadSuccess true sets the success flag, false sets
     * startDownload.
     */
    public boolean markDownloading(MusicEntity musicEntity, boolean isDownloadSuccess) {


        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
        Long aLong = null;
        if (musicEntities == null || musicEntities.size() == 0) {

            musicEntity.setIsDownload(true);
            if (isDownloadSuccess) {
                musicEntity.setIsDownloadSuccess(true);
            } else {
                musicEntity.setStartDownload(true);
            }

            // A new track is stored with its flags already set and isLocalSonglist true, and the
            // insert returns its row key.
            musicEntity.setIsLocalSonglist(true);
            aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
        } else {
            // For a stored track the flags go on both the stored row and the caller's copy, and
            // only the stored row is saved.
            musicEntities.get(0).setIsDownload(true);
            musicEntity.setIsDownload(true);
            if (isDownloadSuccess) {
                musicEntities.get(0).setIsDownloadSuccess(true);
                musicEntity.setIsDownloadSuccess(true);
            } else {
                musicEntities.get(0).setStartDownload(true);
                musicEntity.setStartDownload(true);
            }
            BaseApplication.getInstance().getDaoSession().getMusicEntityDao().save(musicEntities.get(0));
            aLong = musicEntities.get(0).get_id();
        }

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO), JoinMusicListDao.Properties.MId.eq(aLong)).list();
        if (joinMusicLists == null || joinMusicLists.size() == 0) {
            JoinMusicList joinMusicList = new JoinMusicList();
            joinMusicList.setLId(MusicConfig.ID_TWO);
            joinMusicList.setMId(aLong);
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);
        } else {
            // An existing join row is written back unchanged, so a track is never listed twice.
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insertOrReplace(joinMusicLists.get(0));
        }
        // The MusicConfig.ID_TWO list row must exist; resetting its members makes the next read
        // see the new join.
        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(MusicConfig.ID_TWO)).list();
        songListEntities.get(0).resetMusicEntities();

        EventBusHelper.getDefault().post(new DownloadFinishedEvent());
        return true;
    }

    /**
     * Refreshes the download flags on the given objects only, with no database writes; tracks with
     * no stored row keep their flags, and a null or empty input returns true at once.
     */
    public boolean updateDownloadStatus(List<MusicEntity> musicEntityTemps) {

        if (musicEntityTemps == null || musicEntityTemps.isEmpty()) return true;

        AbstractDao EntityInfo = BaseApplication.getInstance().getDaoSession().getMusicEntityDao();
        AbstractDao joinDao = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao();

        for (MusicEntity musicEntity : musicEntityTemps) {

            List list = (List) EntityInfo.queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();

            if (list == null || list.isEmpty()) {
                continue;
            }

            Long mid = ((MusicEntity) list.get(0)).get_id();

            List joins = (List) joinDao.queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_TWO), JoinMusicListDao.Properties.MId.eq(mid)).list();

            // Not in the MusicConfig.ID_TWO list clears both flags; present sets isDownload but
            // leaves isDownloadSuccess as it was.
            if (joins == null || joins.isEmpty()) {
                musicEntity.setIsDownloadSuccess(false);
                musicEntity.setIsDownload(false);
            } else {
                musicEntity.setIsDownload(true);
            }

        }

        return true;
    }


    /**
     * True only when the track has a stored row and a join row in the MusicConfig.ID_ONE list; an
     * unknown track gives false without being stored.
     */
    public boolean isInFavorite(MusicEntity musicEntity) {

        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();

        if (musicEntities == null || musicEntities.size() == 0) return false;

        Long aLong = musicEntities.get(0).get_id();

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_ONE), JoinMusicListDao.Properties.MId.eq(aLong)).list();

        if (joinMusicLists == null || joinMusicLists.size() == 0) return false;

        return true;

    }

    // Adds the music to the favorites list, or removes it if it is already there; returns true when added
    public boolean toggleFavorite(MusicEntity musicEntity) {
        // Unlike isInFavorite, an unknown track is stored first so it has a row key, even on the
        // add path.
        Long aLong = null;
        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession()
                .getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();
        if (musicEntities == null || musicEntities.size() == 0) {
            aLong = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().insertOrReplace(musicEntity);
        } else {
            aLong = musicEntities.get(0).get_id();
        }
        // The MusicConfig.ID_ONE list row must exist, since get(0) is used below without a size
        // check.
        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(MusicConfig.ID_ONE)).list();
        boolean addOrRemove = false;
        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(MusicConfig.ID_ONE), JoinMusicListDao.Properties.MId.eq(aLong)).list();

        if (joinMusicLists == null || joinMusicLists.size() == 0) {
            addOrRemove = true;
            // On add, the existing members are renumbered 1..n as in addMusicToSongList, and the
            // cover is set from the track being added.
            List<JoinMusicList> lastJoinMusicList = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntities.get(0).get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();

            if (lastJoinMusicList != null && lastJoinMusicList.size() > 0) {

                int listSize = lastJoinMusicList.size();
                for (int i = 0; i < listSize; i++) {
                    lastJoinMusicList.get(i).setSort(i + 1);
                }

                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().saveInTx(lastJoinMusicList);
            }

            JoinMusicList joinMusicList = new JoinMusicList();
            joinMusicList.setLId(MusicConfig.ID_ONE);
            joinMusicList.setMId(aLong);
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insert(joinMusicList);
            if (musicEntity.getIsLocalMusic()) {
                songListEntities.get(0).setPic_uri(musicEntity.getUrl());
                songListEntities.get(0).setPic("");
            } else {
                songListEntities.get(0).setPic(musicEntity.getPic());
                songListEntities.get(0).setPic_uri("");
            }
        } else {
            // On remove, the cover is recomputed from the first remaining member by ascending
            // sort, or blanked if the list is now empty.
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().delete(joinMusicLists.get(0));
            List<JoinMusicList> downloadJoinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntities.get(0).get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();
            if (downloadJoinMusicLists != null && downloadJoinMusicLists.size() > 0) {
                MusicEntity musicEntity1 = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().load(downloadJoinMusicLists.get(0).getMId());
                if (musicEntity1.getIsLocalMusic()) {
                    songListEntities.get(0).setPic_uri(musicEntity1.getUrl());
                    songListEntities.get(0).setPic("");
                } else {
                    songListEntities.get(0).setPic(musicEntity1.getPic());
                    songListEntities.get(0).setPic_uri("");
                }
            } else {
                songListEntities.get(0).setPic_uri("");
                songListEntities.get(0).setPic("");
            }
        }
        songListEntities.get(0).resetMusicEntities();
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));

        EventBusHelper.getDefault().post(new PlaylistUpdatedEvent());

        return addOrRemove;
    }

    /**
     * Removes a device track everywhere: its join rows and stored row, the file at its path, and
     * the MediaStore entry behind its content URL.
     */
    public boolean deleteLocalMusic(Activity activity, MusicEntity musicEntity) {

        List<MusicEntity> musicEntities = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq(musicEntity.getId())).list();

        if (musicEntities.size() > 0) {

            // Join rows go first so none are left pointing at the deleted music row.
            List<JoinMusicList> listEntities = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.MId.eq(musicEntities.get(0).get_id())).list();
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(listEntities);
            BaseApplication.getInstance().getDaoSession().getMusicEntityDao().delete(musicEntities.get(0));
        }

        try {
            // A missing path is skipped and any file error is ignored, so the MediaStore delete
            // below still runs.
            if (!TextUtils.isEmpty(musicEntity.getPath())) {
                File file = new File(musicEntity.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }

        DebugLogger.logDebug("=deletelocal===" + musicEntity.getUrl());

        // From Android 10 on, deleting media this app does not own raises
        // RecoverableSecurityException; other exceptions are not caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                BaseApplication.getInstance().getContentResolver().delete(Uri.parse(musicEntity.getUrl()), null, null);
            } catch (RecoverableSecurityException e) {

                try {
                    // Launches the system's permission prompt for the caller's activity with
                    // request code 100, and returns false because nothing was deleted from
                    // MediaStore yet; the database rows and file are already gone by then.
                    activity.startIntentSenderForResult(e.getUserAction().getActionIntent().getIntentSender(), 100,
                            null, 0, 0, 0);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }

                return false;
            }
        } else {
            // Before Android 10 the delete is called directly and any exception reaches the
            // caller.
            BaseApplication.getInstance().getContentResolver().delete(Uri.parse(musicEntity.getUrl()), null, null);
        }
        return true;

    }

    /**
     * Removes one track from a list by the passed entity's _id and refreshes the list's cover; for
     * the MusicConfig.ID_THREE list it returns right after the delete, with no cover update, save
     * or event.
     */
    public boolean removeMusic(SongListEntity songListEntity, MusicEntity musicEntity) {

        List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id()), JoinMusicListDao.Properties.MId.eq(musicEntity.get_id())).list();
        if (joinMusicLists != null && joinMusicLists.size() > 0) {
            BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);
            if (songListEntity.get_id() == MusicConfig.ID_THREE) {
                return true;
            } else {
                // The length drops by one only when a join row was really deleted.
                songListEntity.setLen(songListEntity.getLen() - 1);
            }
        }
        // The cover comes from the first remaining member by ascending sort, or is blanked if none
        // are left.
        List<JoinMusicList> downloadJoinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();
        if (downloadJoinMusicLists != null && downloadJoinMusicLists.size() > 0) {
            MusicEntity musicEntity1 = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().load(downloadJoinMusicLists.get(0).getMId());
            if (musicEntity1.getIsLocalMusic()) {
                songListEntity.setPic_uri(musicEntity1.getUrl());
                songListEntity.setPic("");
            } else {
                songListEntity.setPic(musicEntity1.getPic());
                songListEntity.setPic_uri("");
            }
        } else {
            songListEntity.setPic_uri("");
            songListEntity.setPic("");
        }
        songListEntity.resetMusicEntities();
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntity);

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        return true;
    }

    /**
     * Removes several tracks and decrements the length once for each track that had a join row, so
     * removing 3 tracks of which one was absent lowers len by 2; returns false once done.
     */
    public boolean removeMusicsFromSongList(SongListEntity songListEntity, List<MusicEntity> musicEntities) {

        int len = songListEntity.getLen();
        for (MusicEntity musicEntity : musicEntities) {
            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id()), JoinMusicListDao.Properties.MId.eq(musicEntity.get_id())).list();
            if (joinMusicLists != null && joinMusicLists.size() > 0) {
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().deleteInTx(joinMusicLists);
                len--;
            }
        }
        songListEntity.setLen(len);

        // The stored list is re-read and updated; the passed entity only gets the new length, and
        // the list row must exist for get(0).
        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(songListEntity.get_id())).list();
        songListEntities.get(0).setLen(len);
        songListEntities.get(0).resetMusicEntities();
        List<JoinMusicList> remainJoinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).orderAsc(JoinMusicListDao.Properties.Sort).list();
        if (remainJoinMusicLists != null && remainJoinMusicLists.size() > 0) {
            MusicEntity musicEntity1 = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().load(remainJoinMusicLists.get(0).getMId());
            if (musicEntity1.getIsLocalMusic()) {
                songListEntities.get(0).setPic_uri(musicEntity1.getUrl());
                songListEntities.get(0).setPic("");
            } else {
                songListEntities.get(0).setPic(musicEntity1.getPic());
                songListEntities.get(0).setPic_uri("");
            }
        } else {
            songListEntities.get(0).setPic_uri("");
            songListEntities.get(0).setPic("");
        }
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        return false;
    }

    /**
     * Writes each track's list position as its sort, 0 for the first, and sets the cover from the
     * first track; returns false after a save, and also false at once for a null list.
     */
    public boolean updateMusicSort(@Nullable SongListEntity songListEntity, List<MusicEntity> musicEntities) {
        if (songListEntity == null) return false;

        int size = musicEntities.size();
        for (int i = 0; i < size; i++) {
            // Tracks with no join row in this list are skipped, but their index still counts, so a
            // gap appears in the sort values.
            List<JoinMusicList> joinMusicLists = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.MId.eq(musicEntities.get(i).get_id()), JoinMusicListDao.Properties.LId.eq(songListEntity.get_id())).list();
            if (joinMusicLists != null && joinMusicLists.size() > 0) {
                joinMusicLists.get(0).setSort(i);
                BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().insertOrReplace(joinMusicLists.get(0));
            }
        }

        List<SongListEntity> songListEntities = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(songListEntity.get_id())).list();
        if (songListEntities != null && songListEntities.size() > 0) {
            // Reads musicEntities.get(0) whenever the stored list is found, so the input must not
            // be empty.
            if (musicEntities.get(0).getIsLocalMusic()) {
                songListEntities.get(0).setPic_uri(musicEntities.get(0).getUrl());
                songListEntities.get(0).setPic("");
            } else {
                songListEntities.get(0).setPic(musicEntities.get(0).getPic());
                songListEntities.get(0).setPic_uri("");
            }
            BaseApplication.getInstance().getDaoSession().getSongListEntityDao().save(songListEntities.get(0));
        }

        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        return false;
    }

    /**
     * Renumbers the existing local lists to 1..n, then inserts the new list with no sort set, and
     * gives the returned object its new primary key.
     */
    public SongListEntity createLocalSongList(String name) {

        List<SongListEntity> localSongLists = getLocalSongLists();
        int len = localSongLists.size();
        for (int i = 0; i < len; i++) {
            localSongLists.get(i).setSort(i + 1);
        }
        BaseApplication.getInstance().getDaoSession().getSongListEntityDao().saveInTx(localSongLists);

        SongListEntity songListEntity = new SongListEntity();
        songListEntity.setName(name);
        songListEntity.setType("LOCAL");
        long insert = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().insert(songListEntity);
        songListEntity.set_id(insert);
        EventBusHelper.getDefault().post(new MusicRefreshEvent2(true));
        return songListEntity;
    }

    /**
     * Local lists only, in ascending sort order.
     */
    public List<SongListEntity> getLocalSongLists() {
        return BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties.Type.eq("LOCAL")).orderAsc(SongListEntityDao.Properties.Sort).list();
    }

    /**
     * Adds or removes an "INTERNET" list matched by its Id string; returns false after removing
     * and true after adding, and updates the checked flag on the passed object.
     */
    public boolean toggleInternetSongList(SongListEntity songListEntity) {
        AbstractDao entityInfo = BaseApplication.getInstance().getDaoSession().getSongListEntityDao();
        List<SongListEntity> list = entityInfo.queryBuilder().where(SongListEntityDao.Properties.Type.eq("INTERNET"), SongListEntityDao.Properties.Id.eq(songListEntity.getId())).list();
        if (list != null && list.size() > 0) {
            list.get(0).getResType();
            // The match is by Id, but the row is deleted by its primary key _id.
            entityInfo.deleteByKey(list.get(0).get_id());
            songListEntity.setChecked(false);
            EventBusHelper.getDefault().post(new MusicRefreshEvent2(false));
            return false;
        } else {

            // Existing internet lists are normalized and renumbered 1..n before the new one is
            // stored.
            List<SongListEntity> internetList = fixInternetSongLists();
            int len = internetList.size();
            for (int i = 0; i < len; i++) {
                internetList.get(i).setSort(i + 1);
            }
            entityInfo.saveInTx(internetList);

            songListEntity.setType("INTERNET");
            songListEntity.setChecked(true);
            // insertOrReplace with the passed entity's own key, so a list with a set _id
            // overwrites that row.
            entityInfo.insertOrReplace(songListEntity);
            EventBusHelper.getDefault().post(new MusicRefreshEvent2(false));
            return true;
        }
    }

    /**
     * Matches on type "INTERNET" and the Id string, the same test toggleInternetSongList uses.
     */
    public boolean isInternetSongList(SongListEntity songListEntity) {
        List<SongListEntity> list = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties.Type.eq("INTERNET"), SongListEntityDao.Properties.Id.eq(songListEntity.getId())).list();

        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the VIP time in the first VipEntity row, creating one if the table is empty, so at
     * most one row is written here.
     */
    public void saveVipTime(long valueOf) {

        AbstractDao entityInfo = BaseApplication.getInstance().getDaoSession().getVipEntityDao();
        List<VipEntity> vipEntities = entityInfo.loadAll();
        if (vipEntities != null && vipEntities.size() > 0) {
            vipEntities.get(0).setTime(valueOf);
            entityInfo.save(vipEntities.get(0));
        } else {
            VipEntity vipEntity = new VipEntity();
            vipEntity.setTime(valueOf);

            entityInfo.insertOrReplace(vipEntity);
        }
        // The VIP checks (AdManager5.isVipActive, Notice.resolveAdReview) read this pref, as the import writes it.
        PrefsUtils.putLong(BaseApplication.getInstance(), "DAO_VIP_TIME1", valueOf);
    }

    /**
     * Returns a list's tracks in ascending sort order by querying descending and then adding each
     * track to the front.
     */
    public List<MusicEntity> queryMusicBySongListId(Long listId) {

        List<JoinMusicList> musicEntities = BaseApplication.getInstance().getDaoSession().getJoinMusicListDao().queryBuilder().where(
                JoinMusicListDao.Properties.LId.eq(listId)
        ).orderDesc(JoinMusicListDao.Properties.Sort).list();

        List<MusicEntity> musicEntities1 = new ArrayList<>();

        AbstractDao entityInfo = BaseApplication.getInstance().getDaoSession().getMusicEntityDao();
        // With join rows of sort 3, 1, 2 the query returns 3, 2, 1, and adding each to the front
        // yields 1, 2, 3.
        for (JoinMusicList musicEntity : musicEntities) {
            musicEntities1.add(0, (MusicEntity) entityInfo.load(musicEntity.getMId()));
        }
        return musicEntities1;
    }

    // Songs on the device (MediaStore), newest first; they are not stored in the database
    public List<MusicEntity> queryLocalMusic(Context context) {

        List<MusicEntity> musicEntities = new ArrayList<>();
        // Only audio with IS_MUSIC not equal to "0" is read; the projection order fixes the column
        // indexes used below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) return musicEntities;
        try {
            while (cursor.moveToNext()) {
                // Columns are read by position, so reordering the projection above shifts every
                // field here.
                long id = cursor.getLong(0);
                MusicEntity musicEntity = new MusicEntity();
                musicEntity.setId(String.valueOf(id));
                musicEntity.setTitle(cursor.getString(1));
                musicEntity.setAuthor(cursor.getString(2));
                musicEntity.setAlbum(cursor.getString(3));
                musicEntity.setPath(cursor.getString(4));
                musicEntity.setFileName(cursor.getString(5));
                // MediaStore gives duration in milliseconds; integer division stores seconds, so
                // 215900 ms becomes 215.
                musicEntity.setDuration((int) (cursor.getLong(6) / 1000));
                // The URL is the track's MediaStore content URI, which deleteLocalMusic later
                // passes to the content resolver.
                musicEntity.setUrl(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString());
                musicEntity.setIsLocalMusic(true);
                musicEntities.add(musicEntity);
            }
        } finally {
            // The cursor is closed in finally so it is released even if reading a row throws.
            cursor.close();
        }
        return musicEntities;
    }

}
