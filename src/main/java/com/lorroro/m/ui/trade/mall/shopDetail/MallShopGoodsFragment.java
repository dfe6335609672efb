/*
 * Shop goods fragment: it reads entry params from its arguments, switches sorting on, wires a back
 * button, and nests a MallGoodsListFragment in fl_content that receives the same params. Create it
 * through newInstance so that onCreate finds the params. onViewCreated then dereferences them.
 * Each back click is reported to ViewOnClickListenerAspectj through a JoinPoint built from the
 * static part prepared in the static initializer.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentMallShopGoodsBinding;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MallShopGoodsFragment extends BaseFragment<FragmentMallShopGoodsBinding> {
    /**
     * Static description of the back-click handler. It is built once in the static initializer and
     * shared by the JoinPoint of every click.
     */
    private static JoinPoint.StaticPart backClickStaticPart = null;

    GoodsListEntryParams entryParams;

    static {
        initStaticParts();
    }

    // Join point description of the back button click lambda
    private static void initStaticParts() {
        // Describes the back-click handler: its method name, its declaring class, one View
        // parameter named v, and a void return.
        Factory factory = new Factory("MallShopGoodsFragment.java", MallShopGoodsFragment.class);
        backClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.trade.mall.shopDetail.MallShopGoodsFragment",
                        "android.view.View", "v", "", "void"), 0);
    }

    public static MallShopGoodsFragment newInstance(GoodsListEntryParams entryParams) {
        Bundle args = new Bundle();
        // The params travel in the arguments bundle, which the fragment manager keeps across
        // recreation, unlike a plain field.
        args.putParcelable("entryParams", entryParams);
        MallShopGoodsFragment fragment = new MallShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // need_sort is set to 1 before the params are passed to the child list fragment below.
        entryParams.need_sort = 1;
        getViewBinding().ivBack.setOnClickListener(view1 -> {
            // A join point is created for each click and handed to the aspect in finally. The
            // aspect therefore runs even if onBackPressed throws.
            JoinPoint point = Factory.makeJP(backClickStaticPart, this, this, view1);
            try {
                VdsAgent.lambdaOnClick(view1);
                getActivity().onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        // After recreation the child fragment manager restores the list fragment under this tag.
        // The check prevents a second add, while the back listener above is still set on every
        // call.
        if (getChildFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        MallGoodsListFragment fragment = MallGoodsListFragment.newInstance(entryParams, true);
        String tag = MallGoodsListFragment.class.getSimpleName();
        FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
        addedTransaction.commit();
    }

}
