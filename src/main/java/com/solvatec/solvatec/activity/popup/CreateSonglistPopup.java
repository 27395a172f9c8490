/*
 * A bottom-sheet form for naming a song list, used both to create a new list and to rename an
 * existing one. setSongList picks the mode: null clears the name field for creation, while a list
 * pre-fills the field with its current name, and either way it then shows the popup. The OK button
 * sends the typed text to the presenter's create or rename method according to that mode, and both
 * success callbacks dismiss the popup. A text watcher shows the clear icon only while the field
 * holds text.
 */
package com.solvatec.solvatec.activity.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.app.BasePopup;
import com.solvatec.ads.CreateSonglistPresenter;
import com.solvatec.ads.CreateSonglistView;

public class CreateSonglistPopup extends BasePopup<CreateSonglistPresenter> implements CreateSonglistView {
    @BindView(R.id.il)
    public EditText mEtName;
    @BindView(R.id.a3i)
    public TextView mTvOk;
    @BindView(R.id.mj)
    public ImageView mIvclear;
    /**
     * Null means create mode, and a non-null value is the list that OK will rename.
     */
    public SongListEntity songList;

    public CreateSonglistPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setAutoShowKeyboard(mEtName, true);
    }

    @Override
    public Animator onCreateShowAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(),
                View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0f);
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(),
                View.TRANSLATION_Y, 0f, getDisplayAnimateView().getHeight());
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.h2;
    }

    @Override
    public void initViews(View view) {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a" gives length 1 and shows the icon, while an empty field hides it.
                // INVISIBLE keeps the icon's layout space, so the field does not shift.
                if (s.length() > 0) {
                    mIvclear.setVisibility(View.VISIBLE);
                } else {
                    mIvclear.setVisibility(View.INVISIBLE);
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
        presenter2.inject(this);
    }

    @OnClick({R.id.a3i, R.id.a2j, R.id.mj})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.a2j:
                dismiss();
                break;
            case R.id.a3i:
                // No list given means a new one is created, otherwise the given one is renamed
                if (songList == null) {
                    // The field text is passed exactly as typed, with no trimming in this popup.
                    presenter.createSongList(mEtName.getText().toString());
                } else {
                    presenter.renameSongList(songList, mEtName.getText().toString());
                }
                break;
            case R.id.mj:
                // Emptying the field triggers onTextChanged with length 0, which hides the clear
                // icon itself.
                mEtName.setText("");
                break;
        }
    }

    public void setSongList(SongListEntity songList) {
        this.songList = songList;
        if (songList != null) {
            // Setting the text also runs the watcher, so the clear icon's visibility matches the
            // pre-filled name.
            mEtName.setText(songList.getName());
        } else {
            mEtName.setText("");
        }
        // The mode and field are set before showing, so OK always acts on the list passed in this
        // call.
        show();
    }

    @Override
    public void showSongList(SongListEntity localMusic) {
        dismiss();
    }

    @Override
    public void onSongListRenamed(SongListEntity localMusic) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
