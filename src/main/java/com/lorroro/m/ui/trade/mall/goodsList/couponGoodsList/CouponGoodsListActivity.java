/*
 * Hosts a mall goods list filtered by one coupon. The routed activity takes a CouponInfo from its
 * intent, wraps it in GoodsListEntryParams with list type 10 and need_sort 1, and adds a
 * MallGoodsListFragment to its container. A back icon closes the screen.
 */
package com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.CouponInfo;
import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/coupon/goods/list")
public class CouponGoodsListActivity extends BaseLifyCycleActivity {
    public static final String PARAMS_COUPON = "couponInfo";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Filled by the ARouter injector from the "couponInfo" extra, and read only when onCreate
     * builds the fragment's parameters.
     */
    @Autowired
    public CouponInfo couponInfo;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponGoodsListActivity.java", CouponGoodsListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$bindView$0", "com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList.CouponGoodsListActivity", "android.view.View", "v", "", "void"), 0);
    }

    private void bindView() {
        // The join point is made before finish is called, so the aspect's call in the finally
        // block receives it even if finish throws.
        findViewById(R.id.ivBack).setOnClickListener(view -> {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupon_goods);
        bindView();
        // After recreation the FragmentManager restores the fragment added earlier, so adding
        // another here would stack a second copy in the container.
        if (bundle != null) {
            return;
        }
        GoodsListEntryParams couponInfo = new GoodsListEntryParams().setListType(10).setCouponInfo(this.couponInfo).setNeed_sort(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MallGoodsListFragment fragment = MallGoodsListFragment.newInstance(couponInfo, false);
        String simpleName = CouponGoodsListActivity.class.getSimpleName();
        FragmentTransaction transaction1 = transaction.add(R.id.container, fragment, simpleName);
        // Reports the add to VdsAgent with the same transaction, container, fragment and tag;
        // commit follows.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, simpleName, transaction1);
        transaction1.commit();
    }
}
