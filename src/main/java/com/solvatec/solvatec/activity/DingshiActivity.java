/*
 * Lets the user pick a sleep timer and keeps that choice across visits. Seven markers stand for
 * the stored int TIMEING_TYPE: 0 imageView7, 1 imageView5, 2 imageView1, 3 imageView2, 4
 * imageView3, 5 frameLayout6 and 6 imageView6. A click on a preset stores its type, selects its
 * marker and passes a fixed value to playerService.setSleepTimer. The kn view instead opens a
 * TimedPopup, whose chosen time reaches selectTimer as type 6. initPlayerPanel restores the marker
 * and the end switch from preferences, and onPositionChanged shows the formatted position value it
 * receives.
 */
package com.solvatec.solvatec.activity;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.SettingsBinding;
import com.solvatec.ads.TimeFormatter2;
import com.solvatec.ads.TimedPresenter;
import com.solvatec.solvatec.activity.popup.TimedPopup;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class DingshiActivity extends BasePlayerActivity<TimedPresenter> implements View.OnClickListener {

    public SettingsBinding binding;
    /**
     * Built on the first kn click and reused afterwards, so its confirm listener is attached only
     * once.
     */
    public TimedPopup timedPopup;

    @Override
    public View createContentView() {
        binding = SettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {
        appConfig.visitDingshi(this);
    }

    @Override
    public void setupToolbar() {
        binding.frameLayout7.setOnClickListener(this);
        binding.frameLayout3.setOnClickListener(this);
        binding.frameLayout4.setOnClickListener(this);
        binding.frameLayout5.setOnClickListener(this);
        binding.frameLayout2.setOnClickListener(this);
        binding.frameLayout1.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        // The switch only writes TIMEING_TYPE_END; its stored value is read back in
        // initPlayerPanel.
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> saveTimerEndState(buttonView, isChecked));
    }

    @Override
    public void initPlayerPanel() {
        // An unset key gives 0, which selects imageView7. A stored value outside 0 to 6 leaves
        // every marker unselected.
        int timeingType = PrefsUtils.getInt(this, "TIMEING_TYPE", 0);
        switch (timeingType) {
            case 0:
                binding.imageView7.setSelected(true);
                break;
            case 1:
                binding.imageView5.setSelected(true);
                break;
            case 2:
                binding.imageView1.setSelected(true);
                break;
            case 3:
                binding.imageView2.setSelected(true);
                break;
            case 4:
                binding.imageView3.setSelected(true);
                break;
            case 5:
                binding.frameLayout6.setSelected(true);
                break;
            case 6:
                binding.imageView6.setSelected(true);
                break;
        }
        boolean timingOption = PrefsUtils.getBoolean(this, "TIMEING_TYPE_END", false);
        binding.switchButton.setChecked(timingOption);
    }

    @Override
    public void onPositionChanged(long position) {
        super.onPositionChanged(position);
        // Skips view updates once the activity is closing.
        if (this.isFinishing()) {
            return;
        }
        // Zero or negative values hide the label with INVISIBLE, which keeps its layout space so
        // nearby views do not shift.
        if (position > 0) {
            binding.textView2.setText(TimeFormatter2.formatDuration(position));
            binding.textView2.setVisibility(View.VISIBLE);
        } else {
            binding.textView2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click except kn clears all seven markers, so the matching case below leaves only
        // its own marker selected. A kn click keeps the current marker until selectTimer accepts a
        // nonzero time.
        if (v.getId() != R.id.kn) {
            binding.imageView7.setSelected(false);
            binding.imageView3.setSelected(false);
            binding.frameLayout6.setSelected(false);
            binding.imageView6.setSelected(false);
            binding.imageView1.setSelected(false);
            binding.imageView2.setSelected(false);
            binding.imageView5.setSelected(false);
        }
        switch (v.getId()) {
            case R.id.kr:
                // The preference and marker change before the service call. A RemoteException is
                // only printed, so the screen and the stored type still show this choice when the
                // timer call fails.
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 0);
                binding.imageView7.setSelected(true);
                try {
                    playerService.setSleepTimer(-1L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ki:
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 4);
                binding.imageView3.setSelected(true);
                try {
                    // Presets pass 60 times 10, 20, 30, 60 or 90, that is 600, 1200, 1800, 3600 or
                    // 5400; only type 0 passes -1.
                    playerService.setSleepTimer(30 * 60L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kj:
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 5);
                binding.frameLayout6.setSelected(true);
                try {
                    playerService.setSleepTimer(60 * 60L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kn:
                if (timedPopup == null) {
                    timedPopup = new TimedPopup(this);
                    timedPopup.setConfirmListener(time -> selectTimer(time));
                }
                timedPopup.show();
                break;
            case R.id.kg:
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 2);
                binding.imageView1.setSelected(true);
                try {
                    playerService.setSleepTimer(10 * 60L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kh:
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 3);
                binding.imageView2.setSelected(true);
                try {
                    playerService.setSleepTimer(20 * 60L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.kk:
                // Type 1 maps to the largest preset, 90 * 60 = 5400, so stored type numbers do not
                // follow value order.
                PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 1);
                binding.imageView5.setSelected(true);
                try {
                    playerService.setSleepTimer(90 * 60L);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static and bound through the switch listener lambda; it reads nothing from the activity.
     */
    public static void saveTimerEndState(CompoundButton buttonView, boolean isChecked) {
        PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE_END", isChecked);
    }

    // Reports touches to SafeDK before normal dispatch
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

    private void selectTimer(long time) {
        // A zero time from the popup changes nothing: there is no timer call, no stored type, and
        // the previous marker stays selected.
        if (time == 0) {
            return;
        }
        // imageView6 is not cleared here because it is set again just below.
        binding.imageView7.setSelected(false);
        binding.imageView3.setSelected(false);
        binding.frameLayout6.setSelected(false);
        binding.imageView1.setSelected(false);
        binding.imageView2.setSelected(false);
        binding.imageView5.setSelected(false);
        try {
            playerService.setSleepTimer(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unlike the presets, type 6 is stored after the service call. A RemoteException is still
        // only printed, so the type is stored either way.
        PrefsUtils.put(BaseApplication.getInstance(), "TIMEING_TYPE", 6);
        binding.imageView6.setSelected(true);
    }
}
