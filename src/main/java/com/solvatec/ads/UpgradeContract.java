package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The update flow the upgrade prompt launches: it opens this app's store page and reports whether
 * the user came back with an accepted result.
 */
public class UpgradeContract extends ActivityResultContract<ConsentState2, UpgradeResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, ConsentState2 input) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    @Override
    public UpgradeResult parseResult(int resultCode, @Nullable Intent intent) {
        return new UpgradeResult(resultCode == Activity.RESULT_OK);
    }
}
