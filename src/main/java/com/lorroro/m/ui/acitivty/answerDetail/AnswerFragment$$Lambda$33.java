/*
 * Adapts the owning AnswerFragment to RxJava's Action1 callback, so each ApiModel value passed to
 * call reaches the fragment's _lambda$initNet$32 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import com.lorroro.lib.web.ApiModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$33 implements Action1 {
    /**
     * Fragment captured at construction; every call is forwarded to this one instance.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$33(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$33(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$33(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-null argument that is not an ApiModel fails here with ClassCastException; null
        // passes the cast unchanged.
        this.arg$1._lambda$initNet$32((ApiModel) obj);
    }
}
