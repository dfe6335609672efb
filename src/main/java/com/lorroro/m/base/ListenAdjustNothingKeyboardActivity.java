/*
 * Base activity that owns a keyboard height provider for its whole lifetime. The provider is
 * created in onCreate and closed in onDestroy. This activity receives height callbacks only
 * between onResume and onPause. Measuring begins only when a subclass calls startListen.
 */
package com.lorroro.m.base;

import android.os.Bundle;

import com.lorroro.lib.utils.KeyboardHeightObserver;
import com.lorroro.lib.utils.KeyboardHeightProvider;

/**
 * Base activity that listens for soft keyboard height changes through a keyboard height provider.
 */

public abstract class ListenAdjustNothingKeyboardActivity extends BaseLifyCycleActivity implements KeyboardHeightObserver {

    private KeyboardHeightProvider mKeyboardHeightProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mKeyboardHeightProvider.close();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaching on pause keeps height changes from reaching a screen that is not in the
        // foreground.
        mKeyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mKeyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    /**
     * Does nothing before onCreate, since the provider field is still null then.
     */
    public void startListen(){
        if (mKeyboardHeightProvider != null) {
            mKeyboardHeightProvider.start();
        }
    }
}
