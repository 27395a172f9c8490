/*
 * Each test runs the app under Robolectric against LocalServer, then drives Robolectric-built
 * activities, waiting on asynchronous work with Host.await and running posted main-thread tasks
 * with idle(). Some state reaches past one test: the LocalServer config, which each test that
 * changes it puts back in a finally block, and the BillingManager singleton, which tests clear and
 * follow with app.onCreate() to play a fresh start. PaidStore swaps into a live BillingManager and
 * reuses that manager's purchase listener, so the app meets a paying user's store.
 */
package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AdEventTracker;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.ApiRequest;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BillingClientBuilder;
import com.solvatec.ads.BillingFlowParams;
import com.solvatec.ads.BillingManager;
import com.solvatec.ads.ConsumeParams;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.ProductDetails;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.SplashActivity;
import com.solvatec.solvatec.activity.VipActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.LocalServer;

/**
 * Ads, VIP and the upgrade prompt, restoring purchases, the app-open ad and analytics, from the
 * app's start against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsVipTest extends ServerTest {

    @Test
    public void boughtVipSurvivesARestartAndHidesTheBanner() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // Waits until ads are switched on and the server's ad units are in place, so the ad and
        // banner checks below don't race the config fetch.
        awaitServerConfigs(app);
        Host.registerServices(app);

        // The Play Store stand-in sells nothing: VIP stays off and the banner shows. Each of two
        // Pays in a row reaches the screen, which logs its cancel marker.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.binding.payButton.performClick();
        // Each click's posted callbacks run before the next click, so the two attempts count as
        // two separate cancels.
        idle();
        vip.binding.payButton.performClick();
        idle();
        assertEquals(2, analytics("内付", "付费选择页付费取消"));
        assertFalse(AdManager5.isVipActive());
        assertFalse(vip.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is read after the same updatePlayButton(true) call as after the restart
        // below, so the two checks differ only in the VIP state.
        main.updatePlayButton(true);
        assertEquals(View.VISIBLE, main.binding.bannerView.getVisibility());

        // Set to paid by this test: the yearly plan is bought and acknowledged, and the same
        // screen closes after its cancels.
        BillingManager billing = BillingManager.instance;
        // Keeps the old client's purchasesUpdatedListener, so the purchase PaidStore posts reaches
        // this same BillingManager.
        billing.billingClient = new PaidStore(app, billing.billingClient.purchasesUpdatedListener);
        vip.binding.payButton.performClick();
        idle();
        assertTrue(vip.isFinishing());

        // A restart reaches the store unpaid again; the saved expiry keeps VIP on.
        BillingManager.instance = null;
        // With the singleton cleared, onCreate builds a new BillingManager and client, so
        // PaidStore is dropped and the store is unpaid again.
        app.onCreate();
        Host.await(() -> BillingManager.instance.billingClient.isReady());
        // Read with default true, so false proves the restore wrote false rather than the key
        // being absent.
        assertFalse(PrefsUtils.getBoolean(app, "HUIYUAN", true));
        assertTrue(AdManager5.isVipActive());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.updatePlayButton(true);
        assertEquals(View.INVISIBLE, main.binding.bannerView.getVisibility());
    }

    @Test
    public void rewardPopupAdButtonAddsCredits() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        awaitServerConfigs(app);
        Host.registerServices(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The last credit goes (the download service then loads a rewarded ad); the next download
        // asks to watch an ad.
        PrefsUtils.putInt(app, "DOWNLOAD_COUNT", 1);
        MusicEntity amber = song("lsAmber0001", "Amber Lanterns");
        MusicEntity paper = song("lsPaper0002", "Paper Satellites");
        // With DOWNLOAD_COUNT at 1, amber takes that credit and leaves 0, so paper is the download
        // that opens the popup.
        main.downloadMusic(amber);
        main.downloadMusic(paper);
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The message is filled with 5, the credit count the rewarded ad adds.
        assertEquals(app.getString(R.string.download_ad_msg, 5),
                ((TextView) popup.getContentView().findViewById(R.id.a38)).getText().toString());
        TextView watch = popup.getContentView().findViewById(R.id.a2j);
        assertEquals(app.getString(R.string.watch_ad), watch.getText().toString());

        // The rewarded ad adds 5 credits and the waiting download then uses one.
        watch.performClick();
        // Default 20 can never match; 4 is the 0 credits left, plus the 5 from the ad, minus the
        // one paper takes.
        Host.await(() -> PrefsUtils.getInt(app, "DOWNLOAD_COUNT", 20) == 4);
        // Both downloads must end: amber started before the popup, paper only after the reward.
        Host.awaitDownloadEnd(main, amber);
        Host.awaitDownloadEnd(main, paper);
    }

    @Test
    public void launchInterstitialShowsAfterTheSplashAndTheEventsAreLogged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Counted before any activity exists: the install event comes from the application's start
        // alone, exactly once.
        assertEquals(1, analytics("新用户安装", ""));
        Host.registerServices(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The package's launch intent gives SplashActivity the same intent a launcher tap would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // MainActivity is built from the intent the splash starts next.
        Robolectric.buildActivity(MainActivity.class, Host.awaitNextActivity(splash)).setup();

        // The interstitial records when it showed, for the interval of the next one; its load and
        // its show are logged.
        Host.await(() -> PrefsUtils.getLong(app, "FULL_AD_TIME", 0L) > 0
                && analytics("ad_full", "加载") > 0 && analytics("展示大屏", "展示成功") > 0);
    }

    @Test
    public void nativeAdShowsInNativeView() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        awaitServerConfigs(app);
        Host.registerServices(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 holds FindFragment, where the native ad appears.
        main.binding.pager.setCurrentItem(1);
        FindFragment find = (FindFragment) main.fragments.get(1);

        // Waits for the ad layout to be inflated; its headline must then carry text.
        Host.await(() -> find.binding.refreshView.findViewById(R.id.ad_headline) != null);
        TextView headline = find.binding.refreshView.findViewById(R.id.ad_headline);
        assertEquals(View.VISIBLE, find.binding.refreshView.getVisibility());
        assertFalse(headline.getText().toString().isEmpty());
    }

    @Test
    public void serverAdConfigReplacesTheInlineOne() throws Exception {
        // Native is asserted without waiting, so both units must be replaced by the time the inter
        // one is.
        Host.await(() -> "LOCAL_ADMOB_INTER_UNIT_ID".equals(AdEventTracker.adSdk.adConfigs.get("inter").get(0).getMediaId()));
        assertEquals("LOCAL_ADMOB_NATIVE_UNIT_ID", AdEventTracker.adSdk.adConfigs.get("native").get(0).getMediaId());
    }

    @Test
    public void newerVersionOnTheServerOpensTheUpdateFlow() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        awaitServerConfigs(app);
        Host.registerServices(app);
        // The server's upgrade value goes to 2, which the app must pick up; finally sets it back
        // to 1 for the other tests.
        LocalServer.config().put("upgrade", 2);
        try {
            // Asks for the config again so the new value arrives without a restart.
            app.presenter.fetchConfig();
            Host.await(() -> app.getAdController().getUpgrade() == 2);
            // Taken before MainActivity is built; the await then checks that this activity opened
            // the immediate update flow in it.
            FakeAppUpdateManager store = Host.playStore(app);
            Robolectric.buildActivity(MainActivity.class).setup();
            Host.await(store::isImmediateFlowVisible);
            // The next launch, with the same version on the server, prompts no more.
            FakeAppUpdateManager next = Host.playStore(app);
            Robolectric.buildActivity(MainActivity.class).setup();
            assertFalse(next.isImmediateFlowVisible());
        } finally {
            LocalServer.config().put("upgrade", 1);
        }
    }

    @Test
    public void restoreAtStartFindsNoPurchaseAndVipStaysOff() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // A purchase flag left from an earlier run; the next start's store holds no purchase.
        PrefsUtils.putValue(app, "HUIYUAN", true);
        BillingManager.instance = null;
        app.onCreate();
        // Default true again: the wait ends only once the restore has written false.
        Host.await(() -> !PrefsUtils.getBoolean(app, "HUIYUAN", true));
        assertFalse(AdManager5.isVipActive());
    }

    @Test
    public void openAdShowsOnReturnOnlyAfterTheConfiguredTimeAway() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        awaitServerConfigs(app);
        Host.newProcessLifecycle();
        Host.registerServices(app);
        // Sets the away-time threshold to 3 s; finally restores 15.
        LocalServer.config().put("ad_open_time", 3);
        try {
            app.presenter.fetchConfig();
            // Waits until the app holds the new 3 before any activity starts.
            Host.await(() -> app.getAdController().getAdOpenTime() == 3);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

            // Leaving loads an open ad; a short time away leaves it unshown.
            main.pause().stop();
            // Advances the main looper's clock by 1 s, running tasks the stop delayed, before
            // waiting for the open ad to load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Host.await(() -> AdEventTracker.isAdReady("open"));
            main.restart().resume();
            idle();
            assertTrue(AdEventTracker.isAdReady("open"));

            // Away longer than the configured 3 s, the return shows it and uses it up.
            main.pause().stop();
            long left = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Waits 3.5 s of real time, half a second past the configured 3 s, so the time away
            // clearly exceeds it.
            Host.await(() -> System.currentTimeMillis() - left > 3_500);
            main.restart().resume();
            Host.await(() -> !AdEventTracker.isAdReady("open"));
        } finally {
            // Back to 15 for later tests.
            LocalServer.config().put("ad_open_time", 15);
        }
    }

    /** How many analytics events of that name and action the Firebase stand-in has logged. */
    static long analytics(String event, String action) {
        // Matches the event name up to a trailing space, so a name that merely begins with event
        // is not counted; the action may sit anywhere in the message.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("logEvent " + event + " ") && log.msg.contains(action)).count();
    }

    static MusicEntity song(String id, String title) {
        MusicEntity song = new MusicEntity();
        song.setId(id);
        song.setTitle(title);
        return song;
    }

    /** Waits for the backend's config (ads on) and the ad-config URL's answer. */
    static void awaitServerConfigs(BaseApplication app) throws InterruptedException {
        // Both must hold at once: ads switch at 1 and the server's inter unit in the SDK's ad
        // config.
        Host.await(() -> app.getAdController().getAdsSwitch() == 1
                && "LOCAL_ADMOB_INTER_UNIT_ID".equals(AdEventTracker.adSdk.adConfigs.get("inter").get(0).getMediaId()));
    }

    static void idle() {
        // Runs every main-looper task due now; delayed ones stay queued, which is why the open-ad
        // test uses idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Play Store as a paying user meets it, set in by this test alone: every product asked
     * for is on sale and each purchase flow ends bought.
     */
    static final class PaidStore extends BillingClientBuilder {
        /**
         * One OK result, shared by every answer below.
         */
        static final BillingResult OK_RESULT = BillingResult.newBuilder().setResponseCode(OK).build();

        PaidStore(Context context, PurchasesUpdatedListener listener) {
            super(context, listener);
            // Starts ready, with no connection step.
            ready = true;
        }

        @Override
        public void queryProductDetailsAsync(@NonNull ApiRequest request, @NonNull ProductDetailsResponseListener listener) {
            List<ProductDetails> details = new ArrayList<>();
            // One details entry per requested product, each with a single subscription offer.
            for (ApiRequest.Product product : request.productList) {
                details.add(details(product.productId, product.productType));
            }
            // Posted to the main handler, so the answer arrives after the call returns, as with
            // the real client; idle() delivers it.
            mainHandler.post(() -> listener.onProductDetailsResponse(OK_RESULT, details));
        }

        @Override
        public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
            // The purchase is for the first product in the flow; its token is "t-" plus the
            // product id and its time is now.
            String product = params.productDetailsParamsList.get(0).productDetails.getProductId();
            Purchase purchase = purchase("{\"productId\":\"" + product + "\",\"purchaseState\":1,\"purchaseToken\":\"t-"
                    + product + "\",\"purchaseTime\":" + System.currentTimeMillis() + "}");
            // Posted, and delivered through the listener taken over from the original client.
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(OK_RESULT, Collections.singletonList(purchase)));
            // OK here only means the flow launched; the outcome comes by the posted update.
            return OK_RESULT;
        }

        @Override
        public void acknowledgePurchase(@NonNull ConsumeParams params, @NonNull AcknowledgePurchaseResponseListener listener) {
            // Every acknowledgement succeeds, again posted.
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(OK_RESULT));
        }

        static ProductDetails details(String id, String type) {
            try {
                return new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type
                        + "\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer\",\"pricingPhases\":[{\"formattedPrice\":\"$1\"}]}]}");
            } catch (JSONException e) {
                // A bad JSON literal fails the test as an AssertionError, so callers need no
                // throws clause.
                throw new AssertionError(e);
            }
        }

        static Purchase purchase(String json) {
            try {
                return new Purchase(json, "");
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
    }
}
