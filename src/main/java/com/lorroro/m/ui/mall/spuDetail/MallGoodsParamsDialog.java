/*
 * Shows a bottom dialog that lists a product's special parameters. newInstance stores the list in
 * the fragment arguments and onCreate reads it back. onViewCreated puts it in a vertical list
 * through a MallGoodsParamsAdapter fixed to type 1, and the close button dismisses the dialog.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.MallGoodsSpecialParams;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBottomDialogFragment;

import java.util.ArrayList;

public class MallGoodsParamsDialog extends BaseBottomDialogFragment {
    public static final String ARG_LIST = "params_list";
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    ArrayList<MallGoodsSpecialParams> params;
    LinearLayoutManager linearLayoutManager;

    /**
     * Passing the list through arguments lets it come back when the system recreates the fragment,
     * since arguments are saved with it.
     */
    public static MallGoodsParamsDialog newInstance(ArrayList<MallGoodsSpecialParams> params) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST,params);
        MallGoodsParamsDialog fragment = new MallGoodsParamsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.view_hh_mall_goods_params_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments params stays null, and type 1 reads its size, so the dialog must be
        // created through newInstance.
        if (getArguments() != null) {
            params = getArguments().getParcelableArrayList(ARG_LIST);
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        this.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getContext());
        // Only specialParams is supplied; the other lists are null, and type 1 never reads them.
        MallGoodsParamsAdapter adapter = new  MallGoodsParamsAdapter(getContext(),"",null,params,null,null,1);
        rlList.setLayoutManager(linearLayoutManager);
        rlList.setAdapter(adapter);
    }
}
