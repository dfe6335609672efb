/*
 * Stand-in for ConvenientBanner's holder factory (com.bigkoo:convenientbanner, published on jcenter only; no
 * registry that this build reaches serves it): names the page layout and builds a holder over an inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
