/*
 * Fills a three-image article card from either a banner article or a designer's last photo, sets a
 * title and description, and reports an exposure. pageFlag decides which source a click logs
 * analytics for and opens the article detail of. The banner source is used when present; otherwise
 * the last-photo source is used.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticle;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class ChooseDesignerArticleViewHolderNew extends RecyclerView.ViewHolder {


    HhzImageView imageLeft;
    HhzImageView imageTopRight;
    HhzImageView imageBottomRight;
    TextView title;
    TextView desc;
    /**
     * These two flags pick click handling in bind; pageFlag is compared with equals, so it must be
     * non-null.
     */
    public static final String DESIGNER_COMPANY_LIST_FLAG = "designerCompanyList";
    public static final String DESIGNER_LIST_FLAG = "DesignerList";
    private final String pageFlag;
    public ChooseDesignerArticleViewHolderNew(View itemView,String pageFlag) {
        super(itemView);
        imageLeft = itemView.findViewById(R.id.ivImageLeft);
        imageTopRight = itemView.findViewById(R.id.ivImageTopRight);
        imageBottomRight = itemView.findViewById(R.id.ivImageBottomRight);
        title = itemView.findViewById(R.id.tvTitle);
        desc = itemView.findViewById(R.id.tvDec);
        this.pageFlag = pageFlag;
    }

    public static ChooseDesignerArticleViewHolderNew create(ViewGroup parent,String pageFlag){
        View view =   LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_find_designer_article_test, parent, false);
        return new ChooseDesignerArticleViewHolderNew(view,pageFlag);
    }

    /**
     * The banner wins when both sources are given. When both are null, every image, the title and
     * the description receive empty strings.
     */
    public void bind(HZUserInfo userInfo,BannerArticle banner, HZUserInfo.LastPhoto lastPhoto, int position) {
        String pic_url = "";
        List<String> image_beside = new ArrayList<>();
        String first_pic_url = "";
        String second_pic_url = "";
        String title = "";

        if (banner != null) {
            pic_url = banner.article.pic_url;
            image_beside = banner.article.image_beside;
            first_pic_url = banner.article.first_pic_url;
            second_pic_url = banner.article.second_pic_url;
            title = banner.article.title;
            // The exposure is reported on each bind, against the whole item view.
            AnalysisReporter.reportViewExpose(banner.statSign,itemView);
        } else if (lastPhoto != null) {
            pic_url = lastPhoto.pic_url;
            image_beside = lastPhoto.image_beside;
            first_pic_url = lastPhoto.first_pic_url;
            second_pic_url = lastPhoto.second_pic_url;
            title = lastPhoto.title;
            AnalysisReporter.reportViewExpose(lastPhoto.statSign,itemView);
        }
        BaseHhzImageLoader.loadImage(imageLeft,pic_url);
        // The side images come from image_beside only when it holds at least two entries;
        // otherwise the separate first and second URL fields are used.
        if (image_beside != null&&image_beside.size()>1) {
            BaseHhzImageLoader.loadImage(imageTopRight, image_beside.get(0));
            BaseHhzImageLoader.loadImage(imageBottomRight, image_beside.get(1));
        } else {
            BaseHhzImageLoader.loadImage(imageTopRight, first_pic_url);
            BaseHhzImageLoader.loadImage(imageBottomRight,second_pic_url);
        }
        // The local title shadows the TextView field, hence the this qualifier.
        this.title.setText(title);
        // When neither branch applies, desc is cleared.
        if(banner!=null&&pageFlag.equals(DESIGNER_LIST_FLAG)){
            desc.setText(banner.article.desc);
        }else if( lastPhoto != null && !TextUtils.isEmpty(lastPhoto.simple_desc) && !TextUtils.isEmpty(lastPhoto.house_area) ){
            // For example, simple_desc "Modern" and house_area "90m²" give "Modern·90m²"; both
            // parts must be non-empty.
            desc.setText(lastPhoto.simple_desc+"·"+lastPhoto.house_area);

        }else{
            desc.setText("");
        }
        // A new listener replaces the old one on every bind, capturing this bind's data and
        // position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // DESIGNER_LIST_FLAG reads banner.article; any other flag reads lastPhoto. The
                // matching source and userInfo must be non-null when clicked.
                if(getPageFlag(ChooseDesignerArticleViewHolderNew.this).equals(DESIGNER_LIST_FLAG)){
                    ApiProxyFactory.getProxy(GioApi.class).logFindDesignerListContents(
                         banner.article.article_id, "article", position+"", userInfo.statSign, "DesignerList", userInfo.uid
                    );
                    RouteNavigator.toArticleDetailFull("", null, banner.article.article_id, null, false, "",  -1, "");
                }else{
                    ApiProxyFactory.getProxy(GioApi.class).logDecorationListArticleClick(
                        lastPhoto.article_id, "article", position+"", userInfo.statSign, DESIGNER_COMPANY_LIST_FLAG, userInfo.uid
                    );
                    RouteNavigator.toArticleDetailFull("", null, lastPhoto.article_id, null, false, "",  -1, "");

                }
            }
        });
    }

    /**
     * A static accessor used by the anonymous click listener to read the holder's pageFlag.
     */
    static String getPageFlag(ChooseDesignerArticleViewHolderNew viewHolderNew) {
        return viewHolderNew.pageFlag;
    }
}
