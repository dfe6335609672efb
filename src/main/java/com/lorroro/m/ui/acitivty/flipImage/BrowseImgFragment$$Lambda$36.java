/*
 * Click listener that keeps a fragment, a comment and a dialog, and forwards each click to the
 * fragment's _lambda$showDialog$35. Unlike its neighbours, it stores and passes the comment before
 * the dialog. lambdaFactory$ builds a new instance on every call, so each listener holds its own
 * pair of values.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$36 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    /**
     * Comment is stored before the dialog here, and onClick keeps that order when it calls the
     * fragment.
     */
    private final CommentInfo arg$2;
    private final Dialog arg$3;

    private BrowseImgFragment$$Lambda$36(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = commentInfo;
        this.arg$3 = dialog;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        return new BrowseImgFragment$$Lambda$36(browseImgFragment, commentInfo, dialog);
    }

    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        return new BrowseImgFragment$$Lambda$36(browseImgFragment, commentInfo, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Comment first, then dialog, then the clicked view; swapping the first two would not
        // compile against the receiving method.
        this.arg$1._lambda$showDialog$35(this.arg$2, this.arg$3, view);
    }
}
