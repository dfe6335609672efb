/*
 * Header row of the article list that shows an area selector, a toggle between two ordering modes,
 * and a stack of horizontal filter rows, one per filter group. bind syncs the order and area
 * labels from ShareHouseRequestInfo and builds the filter rows only on its first call. Later calls
 * only push the new selection list into the ArticleFilterAdapter instances kept in filterAdapters.
 * Address, option and order clicks go to the three listeners passed in, while the more button only
 * expands hidden rows in place. Visibility changes are also reported to VdsAgent.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseParentEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArticleChooseAddressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Handed to every ArticleFilterAdapter built in bind, so it must be set before the first bind;
     * the constructor does this.
     */
    public View.OnClickListener filterClickListener;
    private LinearLayout orderFilterContainer;

    private TextView orderText;
    private LinearLayout addressLayout;
    private TextView addressText;
    private TextView selectText;
    private ImageView selectIcon;
    private RelativeLayout selectLayout;
    /**
     * Filled once, in row order, on the first bind and never cleared, so its size also serves as
     * the already-built flag.
     */
    LinkedList<ArticleFilterAdapter> filterAdapters=new LinkedList<>();
    private ImageView addressIcon;
    private LinearLayout filterContainer;
    private TextView moreText;
    /**
     * Static description of the more-button click handler. It is created once in the static
     * initializer and used to build a JoinPoint on each click.
     */
    private static JoinPoint.StaticPart methodPointCut; //连接点信息

    static {
        initPointcuts();
    }

    public ArticleChooseAddressViewHolder(View itemView, View.OnClickListener chooseAddressListener, View.OnClickListener chooseFilterListener,  View.OnClickListener chooseTypeListener) {
        super(itemView);
        bindViews(itemView);
        this.addressText.setOnClickListener(chooseAddressListener);
        // The selection area starts invisible, and nothing in this holder shows it again.
        this.selectLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(this.selectLayout, View.INVISIBLE);
        this.filterClickListener =chooseFilterListener;
        moreText.setOnClickListener(view -> {
            JoinPoint point = Factory.makeJP(methodPointCut, this,
                    this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                // Expands only when there are more than four rows, making every row from index 3
                // on visible. Example: with 7 rows, indexes 3 to 6 are shown.
                if (filterContainer.getChildCount() > 4) {
                    for (int i = 3; i < filterContainer.getChildCount(); i++) {
                        View v = filterContainer.getChildAt(i);
                        v.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(v, View.VISIBLE);
                    }
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeOnly("article_filter_more");
                // The more button hides itself after one click, even when no rows were expanded.
                moreText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moreText, View.GONE);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        orderText.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // The label flips between the two order texts. It stores the matching ORDER_TYPE
            // constant under R.id.tag_keyword before chooseTypeListener runs, so the tag already
            // holds the new order. Example: a label showing the default text changes to the hot
            // text and ORDER_TYPE_HOT.
            orderText.setSelected(true);
            if (TextUtils.equals(orderText.getText().toString().trim(), "推荐")) {
                orderText.setText("最热");
                orderText.setTag(R.id.tag_keyword, ShareHouseFragment.ORDER_TYPE_HOT);
            } else {
                orderText.setText("推荐");
                orderText.setTag(R.id.tag_keyword, ShareHouseFragment.ORDER_TYPE_DEFAULT);
            }
            chooseTypeListener.onClick(view);
        });

    }

    private static void initPointcuts() {
        Factory factory = new Factory("ArticleChooseAddressViewHolder.java", ArticleChooseAddressViewHolder.class);
        // Describes the more-button click handler as a method-execution join point of this class.
        methodPointCut = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$0", "com.lorroro.m.ui.main.article.articleList.ArticleChooseAddressViewHolder", "android.view.View", "v", "", "void"), 0);
    }

    private void bindViews(View view) {
        this.orderText = (TextView) view.findViewById(R.id.tv_hot);
        this.selectText = (TextView) view.findViewById(R.id.tv_select);
        this.addressText = (TextView) view.findViewById(R.id.tv_address);
        filterContainer =(LinearLayout)view.findViewById(R.id.ll_filter);
        orderFilterContainer=(LinearLayout)view.findViewById(R.id.ll_order_filter);
        moreText = (TextView) view.findViewById(R.id.tv_more);
        this.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        this.selectLayout = (RelativeLayout) view.findViewById(R.id.rl_select);
        this.addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
        this.addressIcon = (ImageView) view.findViewById(R.id.ivAddress);
    }


    /**
     * Inflates without attaching to the parent, as RecyclerView requires for item views.
     */
    public static ArticleChooseAddressViewHolder create(ViewGroup parent, View.OnClickListener chooseAddressListener, View.OnClickListener chooseFilterListener,  View.OnClickListener chooseTypeListener) {
        return new ArticleChooseAddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_share_house_choose_address, parent, false), chooseAddressListener, chooseFilterListener, chooseTypeListener);
    }


    public void bind(List<SpecialHouseParentEntity> filterList, ShareHouseRequestInfo shareHouseRequestInfo) {
        // Any order_type other than ORDER_TYPE_HOT shows the default label. bind does not set the
        // order tag; only a click does.
        if (shareHouseRequestInfo.order_type == ShareHouseFragment.ORDER_TYPE_HOT) {
            orderText.setText("最热");
        } else {
            orderText.setText("推荐");
        }
        // An empty area name and the all-areas label both fall back to the all-areas text, an
        // unselected style and the plain arrow icon.
        if (!TextUtils.isEmpty(shareHouseRequestInfo.area_name) && !TextUtils.equals("全部地区", shareHouseRequestInfo.area_name)) {
            addressText.setText(shareHouseRequestInfo.area_name);
            addressText.setSelected(true);
            addressIcon.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
        } else {
            addressText.setText("全部地区");
            addressText.setSelected(false);
            addressIcon.setBackgroundResource(R.mipmap.icon_devise_filter_down);
        }
        if (filterAdapters.size() > 0) {// filter rows already built: only refresh the selection
            for(ArticleFilterAdapter adapter: filterAdapters){
                // Replaces each adapter's selection reference and triggers a full rebind of that
                // row. filterList is not read on this path.
                adapter.setSelectList(shareHouseRequestInfo.mSelectList);
            }
        }else{
            for (int i=0;i<filterList.size();++i){
                // This local shadows the field: this.filterContainer is the parent stack and
                // filterContainer is the new row. It is inflated with a null parent, so addView
                // gives it default layout params.
                View filterContainer= LayoutInflater.from(this.filterContainer.getContext()).inflate(R.layout.item_sharehouse_filter_new, null);
                RecyclerView  typeList =(BetterRecyclerView) filterContainer.findViewById(R.id.list_type);
                TextView nameText=filterContainer.findViewById(R.id.tv_name);
                nameText.setText(filterList.get(i).name);
                // Each row's adapter holds option_list and mSelectList by reference, not as
                // copies.
                ArticleFilterAdapter filterAdapter = new ArticleFilterAdapter(this.filterContainer.getContext(), filterList.get(i).option_list, filterList.get(i).type,shareHouseRequestInfo.mSelectList,filterClickListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.filterContainer.getContext(), RecyclerView.HORIZONTAL, false);
                typeList.setLayoutManager(layoutManager);
                typeList.setAdapter(filterAdapter);
                filterAdapters.add(filterAdapter);
                // Rows with an index above 4, that is the sixth row onward, start hidden until the
                // more button reveals them.
                if(i>4){
                    filterContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(filterContainer, View.GONE);
                }

                this.filterContainer.addView(filterContainer);
            }
        }

    }
}
