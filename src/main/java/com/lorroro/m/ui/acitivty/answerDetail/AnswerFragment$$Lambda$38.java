/*
 * Click listener that captures only a Dialog and passes it, with the clicked view, to the static
 * AnswerFragment._lambda$showDialog$37, so it holds no fragment instance.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$38 implements View.OnClickListener {
    /**
     * The only captured state is this dialog, which is fixed for the life of the listener.
     */
    private final Dialog arg$1;

    private AnswerFragment$$Lambda$38(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new AnswerFragment$$Lambda$38(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new AnswerFragment$$Lambda$38(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Static call: the fragment class is used here, but no fragment object is needed or kept.
        AnswerFragment._lambda$showDialog$37(this.arg$1, view);
    }
}
