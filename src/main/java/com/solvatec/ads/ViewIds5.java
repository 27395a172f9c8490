/*
 * Collects view ID constants: three alias footer IDs from the app's R class and three are fixed
 * integer literals.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

public final class ViewIds5 {
  public static final int arrow = R.id.footer_arrow;
  public static final int progress = R.id.footer_progress;
  public static final int title = R.id.footer_title;
  public static final int viewIdOne = 2131362795;
  public static final int viewIdTwo = 2131362792;
  public static final int viewIdThree = 2131362794;
}
