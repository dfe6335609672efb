/*
 * Adapts AnswerFragment to an Action1 of Throwable, forwarding each value passed to call to the
 * fragment's _lambda$bindViewModel$5 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$6 implements Action1 {
    /**
     * Fixed at construction, so each adapter always reports to the same fragment instance.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$6(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$6(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$6(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast to Throwable happens before forwarding, so a value of any other type never
        // reaches the fragment.
        this.arg$1._lambda$bindViewModel$5((Throwable) obj);
    }
}
