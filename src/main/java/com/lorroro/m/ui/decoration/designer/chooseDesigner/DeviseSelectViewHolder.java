/*
 * Drives one RecyclerView row of five clickable slots: three type slots, a more slot and a sort
 * slot, each a container with a label and an icon. create inflates the row, and the constructor
 * binds the views and routes clicks on all five containers to one listener supplied by the caller.
 * bindData tags every container with the same item type and a distinct slot number for that
 * listener, then calls refreshFilters. refreshFilters sets the type labels and styles each slot by
 * whether any entry in DesignerSearchEntity.list carries that slot's type. For the type and more
 * slots it also checks whether the container is selected.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class DeviseSelectViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private rather than private because the binder in this package assigns them
     * directly; they are null until ButterKnife.bind runs.
     */
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.ll_type_1)
    RelativeLayout llType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.ll_type_2)
    RelativeLayout llType2;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.ll_type_3)
    RelativeLayout llType3;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    RelativeLayout llMore;

    public DeviseSelectViewHolder(View v, View.OnClickListener itemClickListener) {
        super(v);
        // Binding must come before the setOnClickListener calls, since the containers are null
        // until then.
        ButterKnife.bind(this, v);
        // One listener serves all five containers and can tell them apart only through the tags
        // that bindData sets.
        llType1.setOnClickListener(itemClickListener);
        llType2.setOnClickListener(itemClickListener);
        llType3.setOnClickListener(itemClickListener);
        llMore.setOnClickListener(itemClickListener);
        llFilter.setOnClickListener(itemClickListener);
    }


    public static DeviseSelectViewHolder create(ViewGroup parent, View.OnClickListener itemClickListener) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the inflated root's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558590, parent, false);
        return new DeviseSelectViewHolder(v, itemClickListener);
    }

    public void bindData(DesignerSearchEntity designerSearchEntity, ChooseDesignerEntity chooseDesignerEntity) {
        // view type and slot index read back by the click listener
        int item_type = 2;
        // The tag keys are resource ids, as View.setTag(int, Object) requires. Under the first key
        // every slot gets the same value, 2.
        llFilter.setTag(2131364600, item_type);
        llType3.setTag(2131364600, item_type);

        llType1.setTag(2131364600, item_type);
        llType2.setTag(2131364600, item_type);
        llMore.setTag(2131364600, item_type);

        // Under the second key the type slots get 1 to 3, the sort slot llFilter gets 4 and the
        // more slot gets 5.
        llType1.setTag(2131364573, 1);
        llType2.setTag(2131364573, 2);
        llType3.setTag(2131364573, 3);
        llFilter.setTag(2131364573, 4);
        llMore.setTag(2131364573, 5);

        // Rebinding a recycled holder overwrites every tag before restyling, so no slot keeps the
        // numbers of a previous row.
        refreshFilters(designerSearchEntity, chooseDesignerEntity);
    }

    /**
     * Both entities and their filter, sort and list members must be non-null. Whenever list is
     * non-empty, filter must hold at least three entries, because the type checks read positions
     * 0, 1 and 2.
     */
    public void refreshFilters(DesignerSearchEntity designerSearchEntity, ChooseDesignerEntity chooseDesignerEntity) {
        // Labels are written only when exactly three filters exist; with any other count the type
        // slots keep the text they already had.
        if (chooseDesignerEntity.filter.size() == 3) {
            tvType1.setText(chooseDesignerEntity.filter.get(0).type_desc);
            tvType2.setText(chooseDesignerEntity.filter.get(1).type_desc);
            tvType3.setText(chooseDesignerEntity.filter.get(2).type_desc);
        }
        if (chooseDesignerEntity.filter_more != null && chooseDesignerEntity.filter_more.size() > 0) {
            llMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llMore, View.VISIBLE);
        } else {
            llMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llMore, View.GONE);
        }
        // isCheck ends true exactly when some list entry's type equals filter[0].type, and the
        // loop stops at the first match. Example: list types a, b and filter[0].type b: index 0
        // misses, index 1 matches, so slot 1 is styled as matched.
        boolean isCheck = false;
        for (int i = 0; i < designerSearchEntity.list.size(); i++) {
            if (isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 0)) {
                isCheck = true;
                break;
            } else {
                if (isCheck || isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 0)) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }

        }
        // Text color depends only on the match. The icon has four variants chosen by the match and
        // by llType1.isSelected(), which this method reads but never changes.
        if (isCheck) {
            tvType1.setTextColor(ivFilter.getContext().getResources().getColor(2131100031));
            if (llType1.isSelected()) {
                ivType1.setBackgroundResource(2131690184);
            } else {
                ivType1.setBackgroundResource(2131690180);
            }
        } else {
            tvType1.setTextColor(ivFilter.getContext().getResources().getColor(2131099743));
            if (llType1.isSelected()) {
                ivType1.setBackgroundResource(2131690183);
            } else {
                ivType1.setBackgroundResource(2131690179);
            }
        }
        // Reset before each slot so a match for one slot does not carry into the next.
        isCheck = false;
        for (int i = 0; i < designerSearchEntity.list.size(); i++) {
            if (isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 1)) {
                isCheck = true;
                break;
            } else {
                if (isCheck || isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 1)) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }

        }
        if (isCheck) {
            tvType2.setTextColor(ivFilter.getContext().getResources().getColor(2131100031));
            if (llType2.isSelected()) {
                ivType2.setBackgroundResource(2131690184);
            } else {
                ivType2.setBackgroundResource(2131690180);
            }
        } else {
            tvType2.setTextColor(ivFilter.getContext().getResources().getColor(2131099743));
            if (llType2.isSelected()) {
                ivType2.setBackgroundResource(2131690183);
            } else {
                ivType2.setBackgroundResource(2131690179);
            }
        }
        isCheck = false;
        for (int i = 0; i < designerSearchEntity.list.size(); i++) {
            if (isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 2)) {
                isCheck = true;
                break;
            } else {
                if (isCheck || isFilterType(chooseDesignerEntity, designerSearchEntity.list.get(i).type, 2)) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }

        }
        if (isCheck) {
            tvType3.setTextColor(ivFilter.getContext().getResources().getColor(2131100031));
            if (llType3.isSelected()) {
                ivType3.setBackgroundResource(2131690184);
            } else {
                ivType3.setBackgroundResource(2131690180);
            }
        } else {
            tvType3.setTextColor(ivFilter.getContext().getResources().getColor(2131099743));
            if (llType3.isSelected()) {
                ivType3.setBackgroundResource(2131690183);
            } else {
                ivType3.setBackgroundResource(2131690179);
            }
        }
        // A null filter_more counts as empty here too, as in the visibility check above.
        isCheck = false;
        for (int i = 0; i < designerSearchEntity.list.size(); i++) {
            if (isFilterMoreType(chooseDesignerEntity, designerSearchEntity.list.get(i).type)) {
                isCheck = true;
                break;
            } else {
                if (isCheck || isFilterMoreType(chooseDesignerEntity, designerSearchEntity.list.get(i).type)) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }

        }
        // Same four-way choice as the type slots, keyed on llMore.isSelected(); it runs even when
        // llMore was just set GONE.
        if (isCheck) {
            tvMore.setTextColor(ivFilter.getContext().getResources().getColor(2131100031));
            if (llMore.isSelected()) {
                ivMore.setBackgroundResource(2131690184);
            } else {
                ivMore.setBackgroundResource(2131690180);
            }
        } else {
            tvMore.setTextColor(ivFilter.getContext().getResources().getColor(2131099743));
            if (llMore.isSelected()) {
                ivMore.setBackgroundResource(2131690183);
            } else {
                ivMore.setBackgroundResource(2131690179);
            }
        }


        // This loop also copies the matched entry's title into tvFilter. With no match, tvFilter
        // keeps its previous text and only its color and icon change.
        isCheck = false;
        for (int i = 0; i < designerSearchEntity.list.size(); i++) {
            if (isSortType(chooseDesignerEntity, designerSearchEntity.list.get(i).type)) {
                isCheck = true;
                tvFilter.setText(designerSearchEntity.list.get(i).title);
                break;
            } else {
                if (isCheck || isSortType(chooseDesignerEntity, designerSearchEntity.list.get(i).type)) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }

        }
        // The sort icon has only two variants, and llFilter's selected state is not consulted.
        if (isCheck) {
            tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(2131100031));
            ivFilter.setBackgroundResource(2131690182);
        } else {
            tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(2131099743));
            ivFilter.setBackgroundResource(2131690181);
        }

    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null sort.type matches a list entry whose
     * type is also null.
     */
    boolean isSortType(ChooseDesignerEntity chooseDesignerEntity, String type) {
        if (TextUtils.equals(chooseDesignerEntity.sort.type, type)) {
            return true;
        }
        return false;
    }

    //过滤更多
    boolean isFilterMoreType(ChooseDesignerEntity chooseDesignerEntity, String type) {
        // Returns true when type matches any filter_more entry; false for a null or empty list.
        for (int i = 0; chooseDesignerEntity.filter_more != null && i < chooseDesignerEntity.filter_more.size(); i++) {
            if (TextUtils.equals(chooseDesignerEntity.filter_more.get(i).type, type)) {
                return true;
            }
        }
        return false;
    }

    //普通过滤
    boolean isFilterType(ChooseDesignerEntity chooseDesignerEntity, String type, int position) {
        // position is a zero-based index into filter, 0 to 2 as called from refreshFilters;
        // filter.get throws for an index past the end of the list.
        if (TextUtils.equals(chooseDesignerEntity.filter.get(position).type, type)) {
            return true;
        }
        return false;
    }

}
