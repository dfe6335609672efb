/*
 * Adapts AnswerFragment to RxJava's Action1, casting each value passed to call to Throwable and
 * handing it to the fragment's _lambda$bindViewModel$4 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$5 implements Action1 {
    /**
     * Fragment captured by the private constructor; instances are built only through the two
     * static factories.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$5(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$5(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$5(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-null value that is not a Throwable throws ClassCastException here.
        this.arg$1._lambda$bindViewModel$4((Throwable) obj);
    }
}
