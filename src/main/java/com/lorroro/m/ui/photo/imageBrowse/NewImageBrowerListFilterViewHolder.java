/*
 * Renders the filter header of an image list inside a RecyclerView. The constructor looks up the
 * views, fixes which sections of the shared layout are shown, and wires clicks to caller-supplied
 * listeners. bindFilters is called with the current request state to refresh labels and
 * selections. The sort label toggles between two orders and records the chosen order in a view tag
 * before notifying the caller. Filter rows are built once from the group list, each backed by an
 * ArticleFilterAdapter kept in filterAdapters, and later binds only push the new selection list
 * into those adapters.
 */
package com.lorroro.m.ui.photo.imageBrowse;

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
import com.entity.SpecialHouseEntity;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.m.R;
import com.lorroro.m.ui.main.article.articleList.ArticleFilterAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class NewImageBrowerListFilterViewHolder extends RecyclerView.ViewHolder
{
    LinearLayout filterLayout;
    TextView hotTextView;
    TextView defaultTextView;
    LinearLayout orderFilterLayout;
    TextView addressTextView;
    TextView selectTextView;
    LinearLayout addressLayout;
    RelativeLayout selectLayout;
    ImageView selectImageView;
    /**
     * Held so bindFilters can hand it to every ArticleFilterAdapter it creates; option clicks
     * inside the generated rows go to it.
     */
    public View.OnClickListener filterClickListener;
    /**
     * One adapter per generated filter row, in row order. A non-empty list means the rows already
     * exist, so bindFilters must not inflate them again.
     */
    LinkedList<ArticleFilterAdapter> filterAdapters=new LinkedList<>();
    TextView moreTextView;
    View blankView;
    View authorTypeView;
    TextView houseHostTextView;
    TextView designerTextView;

    public NewImageBrowerListFilterViewHolder(View itemView, View.OnClickListener filterClickListener, View.OnClickListener typeClickListener, View.OnClickListener moreClickListener, View.OnClickListener authorTypeClickListener) {
        super(itemView);
        initView(itemView);
        // The layout is shared with other uses: the address section is removed, the select section
        // is made INVISIBLE so it still takes up its space, the author-type section is shown and
        // the blank view is removed.
        addressLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.INVISIBLE);
        authorTypeView.setVisibility(View.VISIBLE);
        blankView.setVisibility(View.GONE);
        this.filterClickListener=filterClickListener;
        moreTextView.setOnClickListener(moreClickListener);
        // Tapping the sort label flips it and stores the matching order type under
        // R.id.tag_keyword. Any text other than '推荐', including the '最新 ' written by bindFilters,
        // falls to the else branch.
        hotTextView.setOnClickListener(v ->
        {
            if (TextUtils.equals(hotTextView.getText().toString().trim(),"推荐")) {

                hotTextView.setText("最新");
                hotTextView.setTag(R.id.tag_keyword, ImageBrowerListFragment.Companion.getHotOrderType());
            } else {
                hotTextView.setTag(R.id.tag_keyword, ImageBrowerListFragment.Companion.getDefaultOrderType());

                hotTextView.setText("推荐");
            }
            // Called only after the tag and text are updated, so the listener can read the new
            // order from v's R.id.tag_keyword tag.
            typeClickListener.onClick(v);
        });
        // Both author buttons report to the same listener, which tells them apart by the clicked
        // view. Their selected state is not changed here; bindFilters sets it from the request's
        // type-5 entry.
        houseHostTextView.setOnClickListener(v -> { authorTypeClickListener.onClick(v);});
        designerTextView.setOnClickListener(v -> authorTypeClickListener.onClick(v));
    }


    public static NewImageBrowerListFilterViewHolder create(ViewGroup parent, View.OnClickListener filterClickListener, View.OnClickListener typeClickListener, View.OnClickListener moreClickListener, View.OnClickListener authorTypeClickListener)
    {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        NewImageBrowerListFilterViewHolder newImageBrowerListFilterViewHolder = new NewImageBrowerListFilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_share_house_choose_address, parent, false), filterClickListener, typeClickListener, moreClickListener,authorTypeClickListener);
        return newImageBrowerListFilterViewHolder;
    }

    private void initView(View itemView)
    {
        addressLayout = itemView.findViewById(R.id.ll_address);
        selectLayout = itemView.findViewById(R.id.rl_select);
        selectImageView = itemView.findViewById(R.id.iv_select);
        blankView=itemView.findViewById(R.id.view_blank);
        authorTypeView=itemView.findViewById(R.id.rl_author_type);
        designerTextView=itemView.findViewById(R.id.tv_designer);
        houseHostTextView=itemView.findViewById(R.id.tv_house_host);
        moreTextView=itemView.findViewById(R.id.tv_more);
        orderFilterLayout = itemView.findViewById(R.id.ll_order_filter);
        filterLayout = itemView.findViewById(R.id.ll_filter);
        addressTextView = itemView.findViewById(R.id.tv_address);
        selectTextView = itemView.findViewById(R.id.tv_select);
        hotTextView = itemView.findViewById(R.id.tv_hot);
        defaultTextView = itemView.findViewById(R.id.tv_default);
    }

    /**
     * Meant for every bind: labels, author selection and row visibility are recomputed from
     * parentObj each time, but specialHouseParentEntities is read only while filterAdapters is
     * empty. parentObj.mSelectList is iterated directly, so it must not be null.
     */
    public void bindFilters(List<SpecialHouseParentEntity> specialHouseParentEntities, ShareHouseRequestInfo parentObj)
    {
        // The label shows '最新 ' when the request uses the hot order type, matching what the click
        // handler stores for that text.
        if (parentObj.order_type == ImageBrowerListFragment.Companion.getHotOrderType()) {
            hotTextView.setText("最新 ");

        } else {

            hotTextView.setText("推荐");
        }


                // Each type-5 entry sets the two author buttons from its first param: '2' selects
                // designer, '0' selects house host, and anything else clears both. If several
                // type-5 entries exist, the last one wins. Without one, the buttons keep their
                // previous state.
                for (SpecialHouseEntity specialHouseEntity:parentObj.mSelectList) {
                    if (specialHouseEntity.type==5)
                    {
                       if (specialHouseEntity.params.get(0).value.equals("2"))
                       {
                           houseHostTextView.setSelected(false);
                           designerTextView.setSelected(true);
                       }
                       else if (specialHouseEntity.params.get(0).value.equals("0"))
                       {
                           houseHostTextView.setSelected(true);
                           designerTextView.setSelected(false);
                       }
                       else
                       {
                           houseHostTextView.setSelected(false);
                           designerTextView.setSelected(false);
                       }
                    }
                }

        if (filterAdapters.size()>0)
        {
            for(ArticleFilterAdapter articleFilterAdapter:filterAdapters)
            {
                articleFilterAdapter.setSelectList(parentObj.mSelectList);
            }
        }
        else {
            for (int i = 0; i < specialHouseParentEntities.size(); i++) {
                // Type-5 groups get no row because the author buttons show them. Each other group
                // becomes a titled horizontal list whose adapter shares parentObj.mSelectList and
                // filterClickListener.
                if (specialHouseParentEntities.get(i).type != 5) {
                    // Inflated without a parent, so the root's layout_ attributes from XML are not
                    // applied when it is added to filterLayout.
                    View layout = LayoutInflater.from(filterLayout.getContext()).inflate(R.layout.item_sharehouse_filter_new, null);
                    BetterRecyclerView listTypes = layout.findViewById(R.id.list_type);
                    ((TextView) layout.findViewById(R.id.tv_name)).setText(specialHouseParentEntities.get(i).name);
                    ArticleFilterAdapter adapter = new ArticleFilterAdapter(filterLayout.getContext(), specialHouseParentEntities.get(i).option_list, specialHouseParentEntities.get(i).type, parentObj.mSelectList, filterClickListener);
                    listTypes.setLayoutManager(new LinearLayoutManager(filterLayout.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    listTypes.setAdapter(adapter);
                    filterAdapters.add(adapter);

                    filterLayout.addView(layout);
                }
            }
        }
        //前三行以外的筛选项只在展开时显示
        if (filterLayout.getChildCount()>3)
        {


            // Runs on every bind, so changing parentObj.isExpand and rebinding toggles the same
            // rows. For example, with five rows, children 3 and 4 are shown or hidden and children
            // 0 to 2 are left untouched.
            for (int i=3;i<filterLayout.getChildCount();i++)
            {
                View view=filterLayout.getChildAt(i);
                view.setVisibility(parentObj.isExpand?View.VISIBLE:View.GONE);
            }

        }
        // The more link is shown only while collapsed; its clicks go to the moreClickListener
        // given to the constructor.
        moreTextView.setVisibility(parentObj.isExpand?View.GONE:View.VISIBLE);
    }
}
