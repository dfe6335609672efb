/*
 * Click listener that captures a fragment, a dialog and a comment, and on each click calls the
 * fragment's _lambda$showDialog$33 with that dialog, that comment and the clicked view. Every
 * lambdaFactory$ call returns a separate object, so listeners set on different views do not share
 * state.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$34 implements View.OnClickListener {
    /**
     * These references are fixed at construction and stay the same for the listener's whole life.
     */
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$34(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$34(browseImgFragment, dialog, commentInfo);
    }

    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$34(browseImgFragment, dialog, commentInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The argument order is dialog, comment, view, the same order used in the constructor.
        this.arg$1._lambda$showDialog$33(this.arg$2, this.arg$3, view);
    }
}
