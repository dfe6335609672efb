/*
 * Screen reached through the "/me/notSellGoods" route that shows NotSellGoodsFragment inside a
 * generic container layout and empties the image loader's memory cache each time it is created.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/me/notSellGoods")
public class NotSellGoodsActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one added earlier. Adding it again would place a second copy over
        // the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, NotSellGoodsFragment.newInstance(), NotSellGoodsFragment.class.getSimpleName())
                    .commit();
        }
        BaseHhzImageLoader.clearMemoryCache();

    }

}
