package com.solvatec.ads;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * appcompat's SupportMenuInflater under the name ActionModeWrapper inflates its menus with.
 */
public class CompatMenuInflater extends SupportMenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}
