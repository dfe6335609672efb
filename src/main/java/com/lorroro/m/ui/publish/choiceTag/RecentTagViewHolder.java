/*
 * Shows recently used tags as one RecyclerView row. bindTags fills a Flow2Layout with one styled
 * TextView per tag, built by createTagView, and hides the whole row when the list is null or
 * empty. Every tag view shares the constructor's click listener and stores its PhotoTag under
 * R.id.key_data, so that listener can read which tag was tapped. The layout is capped at five
 * lines, and the callback passed with the cap shows mshowAllTv. Tapping mshowAllTv removes the cap
 * and hides itself.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PhotoTag;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

import java.util.List;

import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecentTagViewHolder extends RecyclerView.ViewHolder {
    /**
     * Join-point description for the show-all click lambda, set once by ajc$preClinit from the
     * static block.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    @BindView(R.id.mFlow2Layout)
    Flow2Layout mFlow2Layout;
    @BindView(R.id.mshowAllTv)
    TextView mshowAllTv;
    private View.OnClickListener clickListener;

    static {
        ajc$preClinit();
    }

    /**
     * clickListener is only stored here. bindTags attaches it to each tag view it builds.
     */
    public RecentTagViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecentTagViewHolder.java", RecentTagViewHolder.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initViewHolder$1", "com.lorroro.m.ui.publish.choiceTag.RecentTagViewHolder", "android.view.View", "v", "", "void"), 63);
    }

    public void bindTags(List<PhotoTag> cachePhotoTags) {
        // Each call rebuilds the row from scratch and resets the cap to five lines, so a previous
        // show-all expansion does not carry over. A null or empty list hides the row.
        if (cachePhotoTags != null && cachePhotoTags.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            // Sets the line cap and its callback before the old tags are removed and the new ones
            // are added. The callback only ever shows mshowAllTv, so it is hidden first and stays
            // hidden unless the new tags overflow.
            mshowAllTv.setVisibility(View.GONE);
            mFlow2Layout.setMaxLine(5, () -> mshowAllTv.setVisibility(View.VISIBLE));
            mFlow2Layout.removeAllViews();
            for (int i = 0; i < cachePhotoTags.size(); i++) {
                // This overwrites fromWhere on the caller's own PhotoTag objects.
                cachePhotoTags.get(i).fromWhere = "History";
                // The first and last flags choose the wider outer margins. With a single tag both
                // flags are true.
                View tagView = createTagView(cachePhotoTags.get(i), clickListener, i == 0, i == cachePhotoTags.size() - 1);
                mFlow2Layout.addView(tagView);
            }
            // The listener is set again on every bind, replacing the earlier one.
            mshowAllTv.setOnClickListener(view -> {
                // click tracking around the "show all" handler
                JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
                try {
                    mFlow2Layout.setMaxLine(Integer.MAX_VALUE);
                    mshowAllTv.setVisibility(View.GONE);
                } finally {
                    // dealWithLambda is in finally so the tap is still reported if the handler
                    // throws.
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(clickPoint);
                }
            });
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Left margin is 20dp for the first tag and 10dp for the others. Right margin is 20dp for the
     * last tag and 0 for the others. With three tags the left margins are 20, 10, 10 and the right
     * margins are 0, 0, 20 (in dp, converted by DensityUtil.dip2px).
     */
    private View createTagView(PhotoTag tag, View.OnClickListener clickListener, boolean isStart, boolean isEnd) {
        int smallMargin = DensityUtil.dip2px(itemView.getContext(), 10f);
        int largeMargin = DensityUtil.dip2px(itemView.getContext(), 20f);
        int paddingLeftRight = DensityUtil.dip2px(itemView.getContext(), 15f);
        int paddingTopBottom = DensityUtil.dip2px(itemView.getContext(), 8f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dip2px(itemView.getContext(), 3f));
        drawable.setColor(itemView.getContext().getResources().getColor(R.color.love_color));
        TextView tagItem = new TextView(itemView.getContext());
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagParams.setMargins((isStart ? largeMargin : smallMargin), 0, (isEnd ? largeMargin : 0), 0);
        tagItem.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        tagItem.setLayoutParams(tagParams);
        tagItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tagItem.setTextColor(tagItem.getResources().getColor(R.color.tag_font_color));
        tagItem.setGravity(Gravity.CENTER);
        tagItem.setBackgroundDrawable(drawable);
        tagItem.setTag(R.id.key_data, tag);
        tagItem.setOnClickListener(clickListener);
        // Admin (12) and brand (13) tags show tag_name; wiki goods tags (15) combine brand and
        // title. Any other type leaves the text empty.
        int tagType = tag.tag_type;
        if (tagType == PhotoTag.TAG_ADMIN) {
            tagItem.setText(tag.tag_name);
        } else if (tagType == PhotoTag.TAG_BRAND) {
            tagItem.setText(tag.tag_name);
        } else if (tagType == PhotoTag.TAG_WIKI) {
            // Type 15 requires goods_info to be non-null. It is dereferenced without a check.
            String brand = tag.goods_info.brand_name;
            String label = tag.goods_info.title;
            // A null brand becomes "" so the joined text never contains "null". The space is added
            // only when both parts are non-empty.
            if (TextUtils.isEmpty(brand)) {
                brand = "";
            }
            if (!TextUtils.isEmpty(label)) {
                if (!TextUtils.isEmpty(brand)) {
                    brand += " ";
                }
                brand += label;
            }
            // Text over ten characters keeps only its first and last three. "Brand Name" plus
            // "Shoes" gives "Brand Name Shoes" (16 characters), which becomes "Bra...oes". Exactly
            // ten characters are shown whole.
            if (brand.length() > 10) {
                tagItem.setText(brand.substring(0, 3) + "..." + brand.substring(brand.length() - 3, brand.length()));
            } else {
                tagItem.setText(brand);
            }
            // Only type-15 tags get the shape_bought drawable, placed left of the text with 6dp
            // padding.
            tagItem.setCompoundDrawablePadding(DensityUtil.dip2px(tagItem.getContext(), 6f));
            tagItem.setCompoundDrawablesWithIntrinsicBounds(tagItem.getResources().getDrawable(R.drawable.shape_bought), null, null, null);
        }

        return tagItem;
    }
}
