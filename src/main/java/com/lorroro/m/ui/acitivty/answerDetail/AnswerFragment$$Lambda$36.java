/*
 * Click listener that captures an AnswerFragment together with a Dialog and a CommentInfo, and
 * forwards both plus the tapped view to the fragment's _lambda$showDialog$35 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$36 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    private final Dialog arg$2;
    /**
     * Set once in the constructor; a listener stays tied to this one comment and dialog for its
     * whole life.
     */
    private final CommentInfo arg$3;

    private AnswerFragment$$Lambda$36(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = answerFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        return new AnswerFragment$$Lambda$36(answerFragment, dialog, commentInfo);
    }

    /**
     * Builds a fresh listener on every call, so two calls with the same arguments still give two
     * distinct objects.
     */
    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        return new AnswerFragment$$Lambda$36(answerFragment, dialog, commentInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The view argument is the one Android reports as clicked, passed through unchanged after
        // the captured dialog and comment.
        this.arg$1._lambda$showDialog$35(this.arg$2, this.arg$3, view);
    }
}
