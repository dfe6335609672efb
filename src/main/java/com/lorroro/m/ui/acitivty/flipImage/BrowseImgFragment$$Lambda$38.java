/*
 * Dialog button listener that holds one fragment and forwards each button press to that fragment's
 * _lambda$null$37 with the dialog and the button index. lambdaFactory$ builds a new instance per
 * call, unlike the stateless listener that shares a single instance.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$38 implements DialogInterface.OnClickListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$38(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static DialogInterface.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$38(browseImgFragment);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$38(browseImgFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both the dialog interface and the int button index are passed on unchanged.
        this.arg$1._lambda$null$37(dialogInterface, i);
    }
}
