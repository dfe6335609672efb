/*
 * Adapts AnswerFragment to RxJava's Action1, forwarding each value passed to call, cast to
 * ApiModel, to the fragment's _lambda$bindViewModel$3 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import com.lorroro.lib.web.ApiModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$4 implements Action1 {
    /**
     * Captured once by the constructor; the adapter keeps the fragment referenced for as long as
     * the adapter itself is referenced.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$4(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$4(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$4(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A wrong, non-null argument type surfaces here as ClassCastException, before the fragment
        // runs.
        this.arg$1._lambda$bindViewModel$3((ApiModel) obj);
    }
}
