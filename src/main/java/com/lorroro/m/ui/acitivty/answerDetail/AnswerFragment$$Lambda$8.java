/*
 * Adapts AnswerFragment to an Action1 of Throwable, forwarding each value passed to call to the
 * fragment's _lambda$bindViewModel$7 method.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$8 implements Action1 {
    /**
     * Captured by the private constructor; lambdaFactory$ is the public way to create an instance.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$8(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$8(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$8(answerFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-null argument of the wrong type fails here with ClassCastException instead of
        // inside the fragment.
        this.arg$1._lambda$bindViewModel$7((Throwable) obj);
    }
}
