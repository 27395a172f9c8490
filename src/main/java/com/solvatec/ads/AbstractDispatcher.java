package com.solvatec.ads;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

public abstract class AbstractDispatcher<I> {

  public abstract void dispatch(@SuppressLint("UnknownNullness") I input, @Nullable Callback callback);

  public abstract void release();

  /**
   * Forwards to the two-argument form with a null callback.
   */
  public void dispatch(@SuppressLint("UnknownNullness") I input){
    dispatch(input,null);
  }

}
