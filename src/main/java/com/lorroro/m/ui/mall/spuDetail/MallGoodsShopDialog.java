/*
 * A dialog fragment built on BaseBottomDialogFragment that lists goods in a vertical RecyclerView.
 * newInstance packs the goods list and spu id into the fragment arguments. onCreate reads them
 * back into fields, and onViewCreated passes them to a MallGoodsParamsAdapter. Tapping the close
 * icon dismisses the dialog.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBottomDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsShopDialog extends BaseBottomDialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use the same constant, or
     * the value reads back as null.
     */
    public static final String ARG_LIST = "goods_list";
    public static final String ARG_SPU_ID = "goods_id";

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    String mSpuId;
    LinearLayoutManager linearLayoutManager;
    List<MallGoodsInfo> list;

    /**
     * Carrying the data in arguments rather than constructor fields lets the values survive when
     * the system re-creates the fragment.
     */
    public static MallGoodsShopDialog newInstance(ArrayList<MallGoodsInfo> list, String spuId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, list);
        args.putString(ARG_SPU_ID, spuId);
        MallGoodsShopDialog fragment = new MallGoodsShopDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, list and mSpuId stay null, and those nulls reach the adapter in
        // onViewCreated.
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList(ARG_LIST);
            mSpuId = getArguments().getString(ARG_SPU_ID);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.dialog_mall_goods_shop;
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // LinearLayoutManager defaults to vertical orientation, so the goods stack top to bottom.
        linearLayoutManager = new LinearLayoutManager(getContext());


        // Only the context, spu id and list carry data here. The remaining three object arguments
        // are null and the int is 0.
        MallGoodsParamsAdapter mallGoodsParamsAdapter = new MallGoodsParamsAdapter(getContext(), mSpuId, list,
                null, null, null, 0);

        rlList.setLayoutManager(linearLayoutManager);
        rlList.setAdapter(mallGoodsParamsAdapter);
    }
}
