/*
 * Dialog button listener that captures nothing and forwards the dialog and the button index to the
 * static BrowseImgFragment._lambda$null$36. Because it holds no state, one shared instance serves
 * every caller.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$37 implements DialogInterface.OnClickListener {
    /**
     * Created once when the class loads; lambdaFactory$ returns this same object on every call.
     */
    private static final BrowseImgFragment$$Lambda$37 instance = new BrowseImgFragment$$Lambda$37();

    private BrowseImgFragment$$Lambda$37() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        BrowseImgFragment._lambda$null$36(dialogInterface, i);
    }
}
