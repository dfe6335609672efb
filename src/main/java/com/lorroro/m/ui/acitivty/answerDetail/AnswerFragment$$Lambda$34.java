/*
 * Adapts AnswerFragment to an Action1 that takes a Throwable, handing each value passed to call on
 * to the fragment's _lambda$initNet$33 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$34 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$34(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$34(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$34(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast runs before the fragment is reached, so a non-Throwable argument fails with
        // ClassCastException and the fragment sees nothing.
        this.arg$1._lambda$initNet$33((Throwable) obj);
    }
}
