/*
 * Bottom-anchored popup that asks for a number of minutes and reports it as seconds. The binding
 * class fills mEtName and mTvOk and forwards taps on the ok and cancel views to clickView.
 * clickView converts the entry, calls the listener registered through setConfirmListener, and
 * closes the popup. Show and dismiss slide the content vertically by its own height.
 */
package com.solvatec.solvatec.activity.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.app.BasePopup;

public class TimedPopup extends BasePopup {

	public interface OnConfirmListener {
		// 确定事件
		void onConfirm(long seconds);
	}

	@BindView(R.id.il)
    public EditText mEtName;
	@BindView(R.id.a3i)
    public TextView mTvOk;

	/**
	 * Set through setConfirmListener and may stay null, in which case the ok tap just closes the
	 * popup.
	 */
	public OnConfirmListener confirmListener;

	public TimedPopup(Context context) {
		super(context);
		setPopupGravity(Gravity.BOTTOM);
		this.setOutSideTouchable(true);
	}

	@OnClick
	public void clickView(View view) {
		switch (view.getId()) {
			case R.id.a3i:
				// An empty entry skips the callback, but the popup still dismisses below.
				if (TextUtils.isEmpty(mEtName.getText().toString())) {
					break;
				}
				// Without a listener the text is never parsed.
				if (confirmListener != null) {
					// The entry is treated as minutes: typing 5 yields 5 * 60 = 300 seconds passed
					// to onConfirm.
					confirmListener.onConfirm(Long.parseLong(mEtName.getText().toString()) * 60);
				}
				break;
			default:
				break;
		}
		// Reached for ok and for any other id, such as the cancel view, so every tap closes the
		// popup.
		dismiss();
	}
	
	@Override
	public Animator onCreateShowAnimator() {

		// Starts one content height below its rest position and moves to 0, so the popup rises
		// from the bottom edge in 100 ms; the dismiss animator runs the reverse path.
		ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0);
		animator.setDuration(100);
		return animator;
	}

	@Override
	public Animator onCreateDismissAnimator() {

		ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0,getContentView().getHeight());
		animator.setDuration(100);
		return animator;
	}
	
	@Override
	public void initViews(View view) {
		mEtName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					
				} else {
					
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	@Override
	public void initData() {
		
	}

	@Override
	public void initListeners() {
		
	}

	public void setConfirmListener(OnConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}
    
    /** 
     * 销毁回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public int getLayoutId() {
		return R.layout.h4;
	}
}
