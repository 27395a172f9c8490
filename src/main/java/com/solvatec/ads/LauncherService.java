/*
 * Music playback service whose user-facing actions lead back to the splash activity. It lazily
 * sets a launcher-style content intent, and it starts the splash activity through a logging
 * wrapper when the next track is requested. When playback stops it asks ActivityStack to finish
 * all activities except MainActivity, and it follows each track request with a lyric id lookup.
 * initPresenter injects dependencies through a service component built on the application's app
 * component, so the Application must be an App or the cast fails.
 */
package com.solvatec.ads;

import android.app.Service;
import android.content.Intent;

import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.SplashActivity;
import com.solvatec.solvatec.app.App;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public class LauncherService extends MusicPlaybackService<MusicRepository> {
    @Override
    public void ensureNotificationChannel() {
        // The intent is built only while contentIntent is null, so a value set earlier is kept;
        // NEW_TASK is needed to launch an activity from a service, and SINGLE_TOP reuses a splash
        // activity already on top.
        if (contentIntent == null) {
            contentIntent = new Intent(this, SplashActivity.class);
            contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            contentIntent.setAction(Intent.ACTION_MAIN);
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    @Override
    public void initPresenter() {
        DaggerServiceComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onPlayNextRequested() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityWithAdClickCheck(this, intent);
    }

    // Logs the call and reports the intent to SafeDK brand safety before starting it.
    public static void startActivityWithAdClickCheck(Service service, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Service;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns right after the log line, so nothing is reported or started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        service.startActivity(intent);
    }

    @Override
    public void onScreenOff() {

    }

    @Override
    public void onPlaybackStopped() {
        ActivityStack.getInstance().finishAllExcept(MainActivity.class);
    }

    @Override
    public void logTrackRequest(String trackId) {
        super.logTrackRequest(trackId);
        view.getSongLyricId(trackId, 1)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .subscribe(new CallbackObserver<String>(null) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                    }
                });
    }
}
