/*
 * Declares one callback that takes a non-null FragmentManager and a non-null Fragment.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentCallback {
  void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment subFragment);

}
