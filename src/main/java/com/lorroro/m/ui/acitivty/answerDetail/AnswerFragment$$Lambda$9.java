/*
 * Adapts AnswerFragment to RxJava's Action1, casting each value passed to call to an
 * android.util.Pair and passing it to the fragment's _lambda$bindViewModel$8 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$9 implements Action1 {
    /**
     * Fragment held for the adapter's lifetime; every call targets it.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$9(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$9(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$9(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Only the outer cast to the raw Pair is checked; the contents of first and second are not
        // checked here.
        this.arg$1._lambda$bindViewModel$8((Pair) obj);
    }
}
