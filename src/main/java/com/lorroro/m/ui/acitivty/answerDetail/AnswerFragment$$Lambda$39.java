/*
 * Click listener that keeps an AnswerFragment, a CommentInfo and a Dialog, and on each tap
 * forwards the comment, the dialog and the clicked view to the fragment's _lambda$showDialog$38
 * method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$39 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    private final CommentInfo arg$2;
    /**
     * Fields and constructor take the comment before the dialog, unlike the listeners for
     * _lambda$showDialog$34 to $36, which take the dialog first.
     */
    private final Dialog arg$3;

    private AnswerFragment$$Lambda$39(AnswerFragment answerFragment, CommentInfo commentInfo, Dialog dialog) {
        this.arg$1 = answerFragment;
        this.arg$2 = commentInfo;
        this.arg$3 = dialog;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, CommentInfo commentInfo, Dialog dialog) {
        return new AnswerFragment$$Lambda$39(answerFragment, commentInfo, dialog);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, CommentInfo commentInfo, Dialog dialog) {
        // Callers must pass the comment second and the dialog third; both are non-primitive types,
        // so swapping them is caught at compile time.
        return new AnswerFragment$$Lambda$39(answerFragment, commentInfo, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Forwards in the captured order of comment, then dialog, then the clicked view.
        this.arg$1._lambda$showDialog$38(this.arg$2, this.arg$3, view);
    }
}
