/*
 * Adapts AnswerFragment to RxJava's Action1, casting each value passed to call to an
 * android.util.Pair and handing it to the fragment's _lambda$bindViewModel$6 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$7 implements Action1 {
    /**
     * The target fragment; set once and never replaced.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$7(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$7(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$7(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Pair is used as a raw type, so the types of its two elements are not checked here; only
        // the outer cast to Pair is.
        this.arg$1._lambda$bindViewModel$6((Pair) obj);
    }
}
