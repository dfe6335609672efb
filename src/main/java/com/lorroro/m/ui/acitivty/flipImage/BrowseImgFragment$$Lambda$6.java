/*
 * RxJava Action1 that keeps a fragment and passes every received object, cast to ApiModel, to that
 * fragment's _lambda$bindViewModel$5. The untyped Action1 means call receives an Object, so the
 * cast sets the expected element type.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import com.lorroro.lib.web.ApiModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$6 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$6(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$6(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$6(browseImgFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-null value that is not an ApiModel throws ClassCastException here; null is
        // forwarded as a null ApiModel.
        this.arg$1._lambda$bindViewModel$5((ApiModel) obj);
    }
}
