/*
 * RxJava Action1 that holds a fragment and forwards each received value to the fragment's
 * _lambda$bindViewModel$6 after casting it to Throwable. lambdaFactory$ builds a separate instance
 * on every call.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$7 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$7(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$7(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$7(browseImgFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast is the only type check; a non-null value of another type throws
        // ClassCastException.
        this.arg$1._lambda$bindViewModel$6((Throwable) obj);
    }
}
