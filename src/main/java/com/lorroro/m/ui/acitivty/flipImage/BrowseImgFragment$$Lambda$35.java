/*
 * Click listener that captures only a dialog and, on each click, passes it and the clicked view to
 * the static BrowseImgFragment._lambda$showDialog$34. Because no fragment instance is stored, the
 * call does not go through a fragment object.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$35 implements View.OnClickListener {
    private final Dialog arg$1;

    private BrowseImgFragment$$Lambda$35(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$35(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$35(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Static call; only the captured dialog and the view reach the fragment class.
        BrowseImgFragment._lambda$showDialog$34(this.arg$1, view);
    }
}
