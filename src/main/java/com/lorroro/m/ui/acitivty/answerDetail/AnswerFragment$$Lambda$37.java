/*
 * Click listener holding an AnswerFragment, a Dialog and a CommentInfo, and on each click
 * forwarding the dialog, the comment and the clicked view to _lambda$showDialog$36.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$37 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    private final Dialog arg$2;
    /**
     * Final captures mean that swapping the comment or dialog needs a new listener instance, not a
     * field update.
     */
    private final CommentInfo arg$3;

    private AnswerFragment$$Lambda$37(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = answerFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        return new AnswerFragment$$Lambda$37(answerFragment, dialog, commentInfo);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        // Each call allocates a new listener; nothing is cached or shared between calls.
        return new AnswerFragment$$Lambda$37(answerFragment, dialog, commentInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Dialog comes before comment here, matching the constructor; the listener for
        // _lambda$showDialog$38 uses the reverse order.
        this.arg$1._lambda$showDialog$36(this.arg$2, this.arg$3, view);
    }
}
