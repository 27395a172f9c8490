package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The update flow the upgrade prompt launches: Play's in-app update hands it the update screen's
 * IntentSender, and it reports whether the user came back with an accepted result.
 */
public class UpgradeContract extends ActivityResultContract<IntentSenderRequest, UpgradeResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, IntentSenderRequest input) {
        return new ActivityResultContracts.StartIntentSenderForResult().createIntent(context, input);
    }

    @Override
    public UpgradeResult parseResult(int resultCode, @Nullable Intent intent) {
        return new UpgradeResult(resultCode == Activity.RESULT_OK);
    }
}
