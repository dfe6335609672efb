/*
 * Click listener that fixes one AnswerFragment, one Dialog and one CommentInfo when it is created,
 * and on each tap passes the dialog, the comment and the clicked view to _lambda$showDialog$34.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.m.entity.CommentInfo;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$35 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    private final Dialog arg$2;
    /**
     * All three captured values are final, so this listener always acts on the dialog and comment
     * it was built with; another pair needs a new listener from lambdaFactory$.
     */
    private final CommentInfo arg$3;

    private AnswerFragment$$Lambda$35(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = answerFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        return new AnswerFragment$$Lambda$35(answerFragment, dialog, commentInfo);
    }

    /**
     * The public way to build the listener; get$Lambda returns the same kind of object but is
     * private.
     */
    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, Dialog dialog, CommentInfo commentInfo) {
        return new AnswerFragment$$Lambda$35(answerFragment, dialog, commentInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Arguments go dialog first, then comment, then view, in the same order the constructor
        // took them.
        this.arg$1._lambda$showDialog$34(this.arg$2, this.arg$3, view);
    }
}
