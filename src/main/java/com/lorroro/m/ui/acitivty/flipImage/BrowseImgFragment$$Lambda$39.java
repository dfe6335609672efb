/*
 * View click listener that keeps one fragment and, on each click, passes the clicked view to that
 * fragment's _lambda$null$2. A new listener is created for every lambdaFactory$ call, and it holds
 * a strong reference to the fragment for as long as the view keeps the listener.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$39 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$39(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$39(browseImgFragment);
    }

    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$39(browseImgFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$null$2(view);
    }
}
