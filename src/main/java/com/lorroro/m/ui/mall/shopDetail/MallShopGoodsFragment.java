/*
 * Shows a shop's full goods list as a page with a back button and a container that hosts a
 * MallGoodsListFragment. newInstance places the entry parameters in the arguments Bundle, and
 * onCreate reads them back. onViewCreated then marks them for sorting and creates the child list
 * fragment with them. The child is added only when the child fragment manager has no fragment
 * under the class-name tag, so a recreated view keeps the existing child.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment;

/**
 * 商铺-全部商品
 */

public class MallShopGoodsFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    GoodsListEntryParams entryParams;

    @Override
    protected int getFragmentLayout() {
        return 2131559011;
    }

    /**
     * Build the fragment through this method rather than the constructor, because the parameters
     * survive recreation only in the arguments Bundle under the key entryParams.
     */
    public static MallShopGoodsFragment newInstance(GoodsListEntryParams entryParams) {
        Bundle args = new Bundle();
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This step requires entryParams, which is set only when the fragment came from
        // newInstance. It runs on every view creation, so the sort flag is set even when the
        // existing child is kept.
        entryParams.need_sort = 1;
        // After a configuration change the child fragment manager restores the list fragment by
        // itself, so adding it again would stack a second copy in the container.
        if (getChildFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        MallGoodsListFragment goodsListFragment = MallGoodsListFragment.newInstance(entryParams, true);
        String tag = MallGoodsListFragment.class.getSimpleName();
        FragmentTransaction addTransaction = fragmentTransaction.add(R.id.fl_content, goodsListFragment, tag);
        // VdsAgent is given the same container, fragment and tag as the add, before commit.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_content, goodsListFragment, tag, addTransaction);
        addTransaction.commit();
    }
}
