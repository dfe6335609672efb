/*
 * Click listener that keeps a fragment, a dialog and a comment from the moment it is built. On
 * every click it hands the dialog, the comment and the clicked view to the fragment's
 * _lambda$showDialog$31. lambdaFactory$ builds a new instance on each call, so each listener keeps
 * its own dialog and comment.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class BrowseImgFragment$$Lambda$32 implements View.OnClickListener {
    /**
     * All three fields are final and set once in the constructor, so repeated clicks always act on
     * the same dialog and comment.
     */
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$32(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$32(browseImgFragment, dialog, commentInfo);
    }

    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$32(browseImgFragment, dialog, commentInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Dialog goes first and comment second, with the clicked view last; this order must match
        // the receiving method's parameters.
        this.arg$1._lambda$showDialog$31(this.arg$2, this.arg$3, view);
    }
}
