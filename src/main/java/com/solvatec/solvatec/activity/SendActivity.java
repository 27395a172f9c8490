/*
 * Collects two text fields and submits them as feedback through the presenter, then closes the
 * screen once the presenter reports success. setupToolbar puts a length cap on each field and
 * makes the count view the send trigger. onSendClick reads both fields at the moment of the click.
 * success() is the callback the presenter calls afterwards. Touches are reported to SafeDK before
 * normal dispatch.
 */
package com.solvatec.solvatec.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.EditSongBinding;
import com.solvatec.ads.FeedbackPresenter;
import com.solvatec.ads.FeedbackView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class SendActivity extends BasePlayerActivity<FeedbackPresenter> implements FeedbackView {

    public EditSongBinding binding;

    @Override
    public void initLayout() {
        appConfig.visitSend(this);
    }

    @Override
    public View createContentView() {
        binding = EditSongBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
        binding.titleInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims the title to 500 characters. setText runs this watcher again, but the
                // second pass sees exactly 500 characters and stops, so it does not loop.
                if (s.length() > 500) {
                    binding.titleInput.setText(s.subSequence(0, 500));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A click on the count view, not on a separate button, submits the feedback.
        binding.countText.setOnClickListener(this::onSendClick);
        binding.descriptionInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cap for the description, at 60 characters: pasting 75 characters keeps only
                // the first 60.
                if (s.length() > 60) {
                    binding.descriptionInput.setText(s.subSequence(0, 60));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initPlayerPanel() {
    }

    @Override
    public void success() {
        showMessage(getString(R.string.feedback_success));
        // Shows the success text first, then leaves the screen through back navigation.
        onBackPressed();
    }

    private void onSendClick(View view) {
        // The presenter takes the description as its first argument and the title as its second.
        presenter.submitFeedback(binding.descriptionInput.getText().toString(), binding.titleInput.getText().toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports the touch to SafeDK, then returns the normal dispatch result unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
