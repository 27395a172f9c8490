/*
 * Centered rating popup that shows five stars and acts on the chosen rating. show resets it to the
 * message state with a dimmed save label. The star view's change listener, installed in initViews,
 * calls showStarTitle to swap in a per-rating title and brighten the save label. clickView then
 * records a preference flag and either opens the store page for five stars or shows a toast. It
 * closes the popup on every path except while the stars are still animating.
 */
package com.solvatec.solvatec.activity.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.StoreUtil;
import com.solvatec.solvatec.activity.view.XingView;
import com.solvatec.solvatec.app.BasePopup;

public class ToGpPopup extends BasePopup {

	@BindView(R.id.a2j)
    public TextView mTvCancel;
	@BindView(R.id.a3p)
    public TextView mTvSave;
	@BindView(R.id.a3w)
    public TextView mTvTitle;
    @BindView(R.id.os)
    public LinearLayout mTMsgView;
    @BindView(R.id.a4t)
    public XingView mStarView;

    public ToGpPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        this.setBackPressEnable(false);
    }

    /**
	 * --------------- 星星
	 * **/
    private void showStarTitle(int mWhich) {
        // Values 1 to 5 each pick a title string and color. Any other value keeps the previous
        // title text but still switches to the title view below.
        switch (mWhich) {
            case 1:
                this.mTvTitle.setText(R.string.star_1);
                this.mTvTitle.setTextColor(ColorResolver.getColor(getContext(), R.color.color_star1));
                break;
            case 2:
                this.mTvTitle.setText(R.string.star_2);
                this.mTvTitle.setTextColor(ColorResolver.getColor(getContext(), R.color.color_star2));
                break;
            case 3:
                this.mTvTitle.setText(R.string.star_3);
                this.mTvTitle.setTextColor(ColorResolver.getColor(getContext(), R.color.color_star3));
                break;
            case 4:
                this.mTvTitle.setText(R.string.star_4);
                this.mTvTitle.setTextColor(ColorResolver.getColor(getContext(), R.color.color_star4));
                break;
            case 5:
                this.mTvTitle.setText(R.string.star_5);
                this.mTvTitle.setTextColor(ColorResolver.getColor(getContext(), R.color.color_star5));
                break;
        }
        this.mTMsgView.setVisibility(View.INVISIBLE);
        this.mTvTitle.setVisibility(View.VISIBLE);
        this.mTvSave.setTextColor(ColorResolver.getColor(getContext(), R.color.white_100));
    }

    @OnClick
    public void clickView(View view) {
		// 防止还在播放动画时点击
        if (this.mStarView.getIsAnimator()) {
            return;
        }
        switch (view.getId()) {
			case R.id.a3p:
				// 防止还在播放动画和没有点击星星时点击
				if (this.mStarView.getIsAnimator() || this.mStarView.getRating() <= 0) {
					break;
				}
				// Stored before branching, so the flag is set for a five-star rating and for lower
				// ratings alike.
				PrefsUtils.putBoolean(getContext(), "RATINGGO", Boolean.TRUE);
				// Only a rating of exactly 5 opens the store listing for this package; ratings 1
				// to 4 show the good_toast text instead.
				if (this.mStarView.getRating() == 5) {
					StoreUtil.openStore(getContext().getApplicationContext(), getContext().getPackageName());
				} else {
					this.showMessage(this.getContext().getString(R.string.good_toast));
				}
                break;
            case R.id.a2j:
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Each show returns to the message state, so a title from an earlier rating stays hidden
        // until a star is chosen again.
        this.mTMsgView.setVisibility(View.VISIBLE);
        this.mTvTitle.setVisibility(View.INVISIBLE);
        this.mTvSave.setTextColor(ColorResolver.getColor(getContext(), R.color.white_30));
    }

	@Override
	public void initViews(View view) {
        // Rating changes from the star view drive the title and the save label colour.
        this.mStarView.setStarChangeListener(which -> showStarTitle(which));
	}
	
	@Override
	public void initData() {

	}

	@Override
	public void initListeners() {
		
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.gz;
	}
}
