/*
 * Runs a foreground music download service. Clients reach it through the AIDL binder or by
 * starting it with an entity extra, and each request goes through startDownload, which records the
 * id in downloadTasks with a null placeholder. The URL either comes straight from the entity or is
 * resolved by downloadController. Results return through showSongMenu on success or
 * updateSongState, which falls back to the next source, and startDownloadTask then builds the
 * OkDownload task. The shared listener handles completion, one retry per id and final failure, and
 * outcomes are broadcast to registered DownloadCallback clients. When downloadTasks empties,
 * stopIfIdle drops the foreground notification and stops the service.
 */
package com.solvatec.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.library.musicplay.DownloadCallback;
import com.library.musicplay.IDownloadService;
import com.library.musicplay.greendao.MusicEntity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply initDependencies, expected to set repository and downloadController before
 * they are used, and initComponents, which addDownload calls when the DOWNLOAD_COUNT preference
 * reads 0.
 */
public abstract class MusicDownloadService<T extends BaseView2> extends BaseRxService implements MusicView {
    /**
     * Time a URL lookup began; showSongMenu logs elapsed time from it, and updateSongState resets
     * it before each fallback source.
     */
    public long startTime;
    public T repository;
    /**
     * Set by showForegroundNotification, so it stays null until the first onStartCommand;
     * stopIfIdle checks it for that reason.
     */
    public NotificationManager notificationManager;
    public SongUrlPresenter<T> downloadController;
    public Handler handler;
    /**
     * Active downloads keyed by entity id; any entry, placeholder or real task, keeps the service
     * alive and blocks a second start for that id.
     */
    public Map<String, DownloadTask> downloadTasks = new HashMap<>();
    /**
     * Ids that have already used their one retry; add returning false for a present id is what
     * stops a second retry.
     */
    private final Set<String> retriedIds = new HashSet<>();
    /**
     * Client callbacks registered through the binder; every beginBroadcast below is paired with
     * finishBroadcast.
     */
    public RemoteCallbackList<DownloadCallback> callbacks = new RemoteCallbackList<>();

    public final DownloadProgressListener downloadListener = new DownloadProgressListener(new DownloadProgressListener.DownloadCallback() {
        @Override
        public void onError(DownloadTask task, String id, String message) {
            // transient connection failures are retried right away
            boolean retry = downloadTasks.containsKey(id) && retriedIds.add(id);
            if (retry && message != null && message.contains("Failure in SSL library")) {
                task.enqueue(downloadListener);
                return;
            }
            if (retry && message != null && message.contains("unexpected end of stream")) {
                task.enqueue(downloadListener);
                return;
            }
            // The id stays tracked during the single retry. If the retry fails too, the failure
            // path below removes it.
            if (retry) {
                task.enqueue(downloadListener);
                DebugLogger.logDebug(message + "===下载失败==1=" + id);
                return;
            }
            // Final failure: forget the id so a later request starts fresh, and stop the service
            // if nothing else is pending.
            downloadTasks.remove(id);
            retriedIds.remove(id);
            stopIfIdle();
            DebugLogger.logDebug(message + "===下载失败==2=" + id);
            // The tag set in startDownloadTask carries the entity back to the listener.
            MusicEntity musicEntity = (MusicEntity) task.getTag();
            musicEntity.setStartDownload(false);
            final int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    callbacks.getBroadcastItem(i).onDownloadFailed(id);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                callbacks.finishBroadcast();
            }
        }

        @Override
        public void onComplete(DownloadTask task, String id) {
            // Removing the id before stopIfIdle lets the service stop once the last download
            // finishes.
            if (downloadTasks.containsKey(id))
                downloadTasks.remove(id);
            retriedIds.remove(id);
            // Passes true so the repository records the entity with the URL-update flag; local
            // music is skipped inside resolveUrl.
            resolveUrl((MusicEntity) task.getTag(), true);
            stopIfIdle();
            final int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    callbacks.getBroadcastItem(i).onDownloadComplete(id);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                callbacks.finishBroadcast();
            }
        }

        @Override
        public void updateProgress(String id, int status, String message) {
            // Progress from OkDownload reaches clients through the same broadcast used for the
            // initial status 0.
            broadcastStatus(id, status, message);
        }
    });

    /**
     * Runs repository.markDownloading for the entity through an Rx chain; isUrlUpdate is false
     * when a download starts and true when it completes. The emitted empty string only goes to the
     * observer's default handling.
     */
    public final void resolveUrl(MusicEntity entity, boolean isUrlUpdate) {
        if (entity.getIsLocalMusic()) {
            return;
        }
        ApiCall.just(entity)
                .map(mv -> fetchUrlWithFlag(entity, isUrlUpdate, mv))
                .compose(ResponseFlows.flowTransformer())
                .subscribe(new CallbackObserver<String>(null) {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                    }
                });
    }

    /**
     * Binder returned from onBind; client requests are routed into the service methods below.
     */
    public final IDownloadService.Stub binder = new IDownloadService.Stub() {

        @Override
        public void removeDownload(MusicEntity song) {
            // true also runs fetchUrlAsync, which removes the repository entry; stopDownload
            // passes false and only cancels.
            cancelDownload(song, true);
        }

        @Override
        public void addDownloads(List<MusicEntity> musics) {
            startDownloads(musics);
        }

        @Override
        public void checkIdle() {
            onDownloadsIdle();
        }

        @Override
        public List<MusicEntity> getDownloads() {
            return null;
        }

        @Override
        public boolean isDownloading(MusicEntity song) {
            return downloadTasks.containsKey(song.getId());
        }

        @Override
        public void stopDownload(MusicEntity song) {
            cancelDownload(song, false);
        }

        @Override
        public void registerCallback(DownloadCallback callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregisterCallback(DownloadCallback callback) {
            callbacks.unregister(callback);
        }

        @Override
        public void addDownload(MusicEntity song) {
            startDownload(song, true);
            // Hook for non-MV remote songs; it does nothing here unless a subclass overrides
            // onDownloadRemoved.
            if (song.getIs_mv() != 1 && !song.getIsLocalMusic())
                onDownloadRemoved(song.getId());
            AdEventTracker.logEvent("下载", "下载一次");
            // The preference defaults to 20 when unset, so initComponents runs only once 0 has
            // been stored.
            if (PrefsUtils.getInt(MusicDownloadService.this, "DOWNLOAD_COUNT", 20) == 0) {
                AdEventTracker.logEvent("下载", "下载次数用完");
                initComponents();
            }
        }

        @Override
        public void enqueueDownload(MusicEntity modl) {
            enqueue(modl);
        }
    };

    public final void startDownloads(List<MusicEntity> musics) {
        for (MusicEntity music : musics) {
            startDownload(music, true);
        }
    }

    /**
     * Ignores ids already in downloadTasks, so a repeated request or a self-start cannot create a
     * second task.
     */
    public final void startDownload(MusicEntity song, boolean play) {
        if (downloadTasks.containsKey(song.getId())) {
            return;
        }
        // Starting itself keeps the service running after clients unbind; the intent has no
        // INTENT_KEY extra, so onStartCommand only posts the foreground notification and enqueues
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, getClass()));
        } else {
            startService(new Intent(this, getClass()));
        }

        resolveUrl(song, false);
        // a null task marks a download whose URL is still being resolved
        downloadTasks.put(song.getId(), null);
        // Status 0 with an empty message tells clients the download is pending.
        broadcastStatus(song.getId(), 0, "");
        Math.random();
        // Without network the placeholder is removed again and clients get onDownloadFailed.
        if (!DeviceUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(getString(StringRes.NO_NETWORK));
            notifyDownloadStopped(song);
            return;
        }
        startTime = System.currentTimeMillis();
        // MV entries and songs whose picture URL contains i.ytimg.com get their URL from the
        // presenter; others download entity.getUrl() directly.
        if (song.getIs_mv() == 1 || (!TextUtils.isEmpty(song.getPic()) && song.getPic().contains("i.ytimg.com"))) {
            downloadController.loadSongUrl(false, song, false);
        } else {
            startDownloadTask(song);
        }
    }


    @Override
    public void showSongMenu(MusicEntity song, String url, int type) {
        DebugLogger.logDebug("url=" + url);
        if (type == 2) {
            // Elapsed time is logged in tenths of a second: 2350 ms since startTime gives 23.
            AdEventTracker.logEvent("获取URL成功时长", "YT5S方式" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "YT5S方式成功");
        } else if (type == 4) {
            AdEventTracker.logEvent("获取URL成功时长", "MP3NOW" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式成功");
        } else if (type == 0) {
            AdEventTracker.logEvent("获取URL成功时长", "YTCC方式" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "YTCC方式成功");
        } else if (type == 1) {
            AdEventTracker.logEvent("获取URL成功时长", "H5方式" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "H5方式成功");
        } else if (type == 9) {
            AdEventTracker.logEvent("获取URL成功时长", "H5IOS方式" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "H5IOS方式成功");
        } else if (type == 8) {
            AdEventTracker.logEvent("获取URL成功时长", "H5ANDROID方式" + (System.currentTimeMillis() - startTime) / 100);
            AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式成功");
        }
        // Types without a label still start the download; startDownloadTask does nothing if the
        // song was cancelled meanwhile.
        startDownloadTask(song);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void updateSongState(MusicEntity song, int state, boolean switchSource) {
        // Each failure restarts the timer, so the next source is timed on its own.
        startTime = System.currentTimeMillis();

        // Fallback order: 1 goes to loadSongUrlAndroid, 8 to loadSongUrlIos, 9 to loadMp3Url, and
        // 4 ends the attempt with notifyDownloadStopped. switchSource only chooses the cancelled
        // or failed label, and other states only reset startTime.
        if (state == 1) {
            if (switchSource) {
                AdEventTracker.logEvent("获取URL时长1", "H5方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5方式失败");
            }
            downloadController.loadSongUrlAndroid(false, song);

        } else if (state == 8) {
            if (switchSource) {
                AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式取消");

            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式失败");

            }
            downloadController.loadSongUrlIos(false, song);

        } else if (state == 9) {
            if (switchSource) {
                AdEventTracker.logEvent("获取URL时长1", "H5IOS方式取消");

            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5IOS方式失败");

            }
        downloadController.loadMp3Url(false, song);

        } else if (state == 4) {
            if (switchSource) {
                AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式失败");

            }
            AdEventTracker.logEvent("获取URL失败", song.getId());
            notifyDownloadStopped(song);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <V> LifecycleTransformer<V> bindUntilDestroy() {
        // Streams composed with this are disposed when the service reaches its DESTROY event.
        return bindUntilEvent(ServiceEvent.DESTROY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created on the thread running onCreate, which for a service is the main thread.
        handler = new Handler();
        // Subclass wiring runs before the presenter is attached to this view.
        initDependencies();
        if (downloadController != null) {
            downloadController.onLoaded(this);
        }
        // A static OkDownload setting, so the cap of five parallel tasks applies process-wide, not
        // just to this service.
        DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public abstract void initComponents();

    @Override
    public void onNewIntent(@NonNull Intent intent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        if (downloadController != null) {
            downloadController.onFailed();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLogger.logDebug("====xiazai=ser=" + this.toString());
        // Runs on every start, including self-starts from startDownload, so startForeground
        // follows each startForegroundService call.
        showForegroundNotification(true);
        // A sticky restart after the process died passes a null intent.
        MusicEntity entity = intent == null ? null : intent.getParcelableExtra("INTENT_KEY");
        if (entity != null) {
            // Goes through startDownload, so an id that is already tracked is ignored.
            enqueue(entity);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Used when no URL or no network can be obtained: it clears the entity flag, drops the id and
     * reports onDownloadFailed.
     */
    public final void notifyDownloadStopped(MusicEntity entity) {
        entity.setStartDownload(false);
        if (downloadTasks.containsKey(entity.getId()))
            downloadTasks.remove(entity.getId());
        stopIfIdle();
        final int count = callbacks.beginBroadcast();
        // beginBroadcast must be matched by finishBroadcast even with no clients, hence the early
        // call.
        if (count == 0) {
            callbacks.finishBroadcast();
            return;
        }
        try {
            for (int i = 0; i < count; i++) {
                callbacks.getBroadcastItem(i).onDownloadFailed(entity.getId());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            callbacks.finishBroadcast();
        }
    }

    public void onDownloadRemoved(String id) {
    }

    public final void stopIfIdle() {
        // Placeholders count as entries, so the service stays up while URLs are still being
        // resolved.
        if (this.downloadTasks.isEmpty()) {
            // On API 26 and 27 notification 2, once posted, is also cancelled explicitly, on top of
            // stopForeground(true).
            if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && notificationManager != null) {
                notificationManager.cancel(2);
            }
            // true also removes notification 2, which startForeground posted.
            stopForeground(true);
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    public abstract void initDependencies();

    public final void enqueue(MusicEntity entity) {
        startDownload(entity, true);
    }

    public final void onDownloadsIdle() {
    }

    public final void startDownloadTask(MusicEntity entity) {
        DebugLogger.logDebug("===download=url==" + entity.getUrl());
        // Only a null placeholder is replaced. A missing id means the download was cancelled or
        // failed meanwhile, and an existing task means it already started, so both are ignored.
        if (downloadTasks.containsKey(entity.getId()) && downloadTasks.get(entity.getId()) == null) {
            // The file is saved under MusicConfig.MUSIC_DIR, named by the entity id. It uses one
            // connection, callbacks on the UI thread and progress at most every 20 ms. Non-MV
            // entries (is_mv 0) whose file is already complete are reported complete without
            // downloading again.
            DownloadTask task = new DownloadTask.Builder(entity.getUrl(),
                    MusicConfig.MUSIC_DIR, entity.getId())
                    .setConnectionCount(1)
                    .setAutoCallbackToUIThread(true)
                    .setPassIfAlreadyCompleted(entity.getIs_mv() == 0)
                    .setMinIntervalMillisCallbackProcess(20)
                    .build();
            task.setTag(entity);
            task.enqueue(downloadListener);
            downloadTasks.put(entity.getId(), task);
            // A freshly built task gets its own single retry.
            retriedIds.remove(entity.getId());
        }
    }


    public final void broadcastStatus(String id, int status, String message) {
        final int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                callbacks.getBroadcastItem(i).onDownloadProgress(id, status, message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            callbacks.finishBroadcast();
        }
    }

    /**
     * Used by cancelDownload when a download is removed: runs repository.deleteDownloadedMusic for
     * the entity in the Rx chain.
     */
    public final void fetchUrlAsync(MusicEntity entity) {
        ApiCall.just(entity)
                .map(mv -> fetchUrl(entity, mv))
                .compose(ResponseFlows.flowTransformer())
                .subscribe(new CallbackObserver<String>(null) {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                    }
                });
    }

    public final void cancelDownload(MusicEntity song, boolean cancelTask) {
        if (song == null) {
            return;
        }
        song.setStartDownload(false);
        if (downloadTasks.containsKey(song.getId())) {
            // A placeholder has no task to cancel; removing it turns a later URL result into a
            // no-op in startDownloadTask.
            if (downloadTasks.get(song.getId()) != null) {
                downloadTasks.get(song.getId()).cancel();
            }
            downloadTasks.remove(song.getId());
        }

        stopIfIdle();
        if (cancelTask)
            fetchUrlAsync(song);
    }


    public final void showForegroundNotification(boolean start) {
        // Stored for stopIfIdle, which cancels the same notification id.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is created once and kept silent: no badge, lights, vibration or sound.
            if (notificationManager.getNotificationChannel(MusicPlaybackService.channelForDownload) == null) {
                NotificationChannel channel = new NotificationChannel(
                        MusicPlaybackService.channelForDownload,
                        "FM_MUSIC",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MusicPlaybackService.channelForDownload)
                .setSmallIcon(DrawableIds.ICON_NOTIFICATION)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), ArtRes.DEFAULT_ART))
                .setShowWhen(false)
                .setContentTitle(getString(StringRes.NOTIFICATION_TITLE))
                .setAutoCancel(false)
                .setOngoing(true)
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setCategory(Notification.CATEGORY_TRANSPORT);
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setPriority(3);
        } else {
            builder.setPriority(0);
        }
        Notification notification = builder.build();
        // Id 2 is shared by notify, startForeground and the cancel in stopIfIdle.
        notificationManager.notify(2, notification);
        if (start) {
            int i;
            // The service type argument exists from API 29; the media playback type is passed only
            // from API 30, with 0 below that.
            if (Build.VERSION.SDK_INT >= 30) {
                i = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
            } else {
                i = 0;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(2, notification, i);
            } else {
                startForeground(2, notification);
            }
        }
    }

    /**
     * Deletes the entity through the repository; the empty string only feeds the Rx chain.
     */
    private String fetchUrl(MusicEntity entity, MusicEntity mv) throws Exception {
        repository.deleteDownloadedMusic(entity);

        return "";
    }

    /**
     * Marks the entity as downloading, passing the flag through to the repository; the empty
     * string only feeds the Rx chain.
     */
    private String fetchUrlWithFlag(MusicEntity entity, boolean isUrlUpdate, MusicEntity mv) throws Exception {
        repository.markDownloading(entity, isUrlUpdate);

        return "";
    }
}
