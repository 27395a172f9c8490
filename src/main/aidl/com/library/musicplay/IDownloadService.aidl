package com.library.musicplay;

import com.library.musicplay.DownloadCallback;
import com.library.musicplay.greendao.MusicEntity;

/**
 * The download service's binder.
 */
interface IDownloadService {
    void removeDownload(in MusicEntity song);

    void addDownloads(in List<MusicEntity> musics);

    void checkIdle();

    List<MusicEntity> getDownloads();

    boolean isDownloading(in MusicEntity song);

    void stopDownload(in MusicEntity song);

    void registerCallback(DownloadCallback callback);

    void unregisterCallback(DownloadCallback callback);

    void addDownload(in MusicEntity song);

    void enqueueDownload(in MusicEntity song);
}
