package com.solvatec.ads;

public final class ViewIds5 {
  public static final int viewIdOne = 2131362795;
  public static final int viewIdTwo = 2131362792;
  public static final int viewIdThree = 2131362794;
}
