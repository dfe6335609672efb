/*
 * Click listener holding an AnswerFragment and forwarding every clicked view to the fragment's
 * _lambda$null$1 method, with no other captured state.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class AnswerFragment$$Lambda$40 implements View.OnClickListener {
    /**
     * The only captured value; the same fragment receives every click this listener sees.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$40(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$40(answerFragment);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$40(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Passes the clicked view as is, so the fragment method can tell which view was tapped if
        // the listener is shared.
        this.arg$1._lambda$null$1(view);
    }
}
