package com.solvatec.solvatec;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * AppCompat activity whose lifecycle events can end Rx streams (RxLifecycle's
 * RxAppCompatActivity).
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {
}
