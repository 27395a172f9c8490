/*
 * Adds emoji handling to an EditText by handing every call to an inner helper, and the outer class
 * always builds an Api19Helper for this. On construction that helper registers an EmojiTextWatcher
 * on the view and installs EmojiEditableFactory. After that it wraps input connections and key
 * listeners in emoji-aware versions. The watcher holds the enabled state, so setEnabled and
 * isEnabled both go to it.
 */
package com.solvatec.ads;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class EmojiEditTextHelper {
  public final HelperInternal helper;
  public int maxEmojiCount;
  public int emojiCount;

  public EmojiEditTextHelper(@NonNull EditText editText, boolean expectInitializedEmoji) {
    this.maxEmojiCount = Integer.MAX_VALUE;
    this.emojiCount = 0;
    ObjectUtils.checkNotNull(editText, "editText cannot be null");

    this.helper = new Api19Helper(editText, expectInitializedEmoji);
  }

  @Nullable
  public InputConnection createInputConnection(@Nullable InputConnection inputConnection, @NonNull EditorInfo outAttrs) {
    // A null connection comes back as null without reaching the helper, so only a real connection
    // can be wrapped.
    return inputConnection == null ? null : this.helper.createInputConnection(inputConnection, outAttrs);
  }

  @Nullable
  public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
    return this.helper.filterKeyListener(keyListener);
  }

  public void setEnabled(boolean enabled) {
    this.helper.setEnabled(enabled);
  }

  public boolean isEnabled() {
    return this.helper.isEnabled();
  }

  public static class HelperInternal {
    public InputConnection createInputConnection(@NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
      throw null;
    }

    @Nullable
    public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
      throw null;
    }

    public void setEnabled(boolean enabled) {
      throw null;
    }

    public boolean isEnabled() {
      throw null;
    }
  }

  @RequiresApi(19)
  public static class Api19Helper extends HelperInternal {
    @NonNull
    public final EditText editText;
    public final EmojiTextWatcher watcher;

    public Api19Helper(@NonNull EditText editText, boolean expectInitializedEmoji) {
      this.editText = editText;
      this.watcher = new EmojiTextWatcher(editText, expectInitializedEmoji);
      // The watcher sees every text change from construction on, and the factory makes new
      // Editable instances for this view come from EmojiEditableFactory.
      this.editText.addTextChangedListener(this.watcher);
      this.editText.setEditableFactory(EmojiEditableFactory.getInstance());
    }

    @Override
    public InputConnection createInputConnection(@NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
      // A connection that is already an EmojiInputConnection passes through unchanged, so repeated
      // calls don't stack wrappers.
      return (inputConnection instanceof EmojiInputConnection) ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
    }

    @Override
    @Nullable
    public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
      // The checks run in order: an EmojiKeyListener is returned as is, null stays null, a
      // NumberKeyListener is left unwrapped, and any other listener is wrapped once.
      return (keyListener instanceof EmojiKeyListener) ? keyListener : ((keyListener == null) ? null : (((keyListener instanceof NumberKeyListener) ? keyListener : new EmojiKeyListener(keyListener))));
    }

    @Override
    public void setEnabled(boolean enabled) {
      this.watcher.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
      return this.watcher.isEnabled();
    }
  }
}
