/*
 * Binds the views of the fragment_decoration_info_simplify layout to typed final fields so callers
 * can reach each view without looking it up themselves. The inflate overloads inflate the layout
 * and pass its root to bind. A caller can also hand an already inflated root straight to bind.
 * bind looks up each required id in a fixed order and throws at the first one that is absent; only
 * when all 37 are found does it call the private constructor, which copies each view into its
 * field. The instance holds no other state, and getRoot returns the same root that was bound.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Once constructed, every public field is final and non-null, because bind throws instead of
 * building an instance when any lookup fails. Field names often differ from layout ids (background
 * holds ivBg, wxEdit holds et_wx), so trace a field through the constructor's parameter order
 * rather than by its name.
 */
public final class FragmentDecorationInfoSimplifyBinding implements ViewBinding {
    /**
     * Typed as HhzImageView, so the view with id ivAvatar must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HhzImageView avatar;
    @NonNull
    public final RelativeLayout avatarDiv;
    @NonNull
    public final ImageView back;
    /**
     * Holds the view with id ivBg.
     */
    @NonNull
    public final ImageView background;
    @NonNull
    public final LinearLayout cityDiv;
    @NonNull
    public final ImageView houseBudgetHelp;
    @NonNull
    public final LinearLayout houseBudgetTipDiv;
    @NonNull
    public final TextView houseBudgetTipBudget;
    @NonNull
    public final TextView houseBudgetTipCity;
    @NonNull
    public final LinearLayout houseStatusDiv;
    @NonNull
    public final LinearLayout planTimeDiv;
    /**
     * Typed as HHZLoadingView; the view with id loadingView must be of that class for bind to
     * succeed.
     */
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * The root passed to bind, kept private and exposed only through getRoot. It is never looked
     * up by id, so its type rests only on the cast at the end of bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout designerInfoDiv;
    @NonNull
    public final RelativeLayout houseAreaDiv;
    @NonNull
    public final RelativeLayout houseBudgetDiv;
    @NonNull
    public final RelativeLayout phoneDiv;
    /**
     * Filled from id rlwx, which is all lower case, unlike the camel-case ids of the other
     * containers.
     */
    @NonNull
    public final RelativeLayout wxDiv;
    @NonNull
    public final EditText houseAreaEdit;
    @NonNull
    public final EditText houseBudgetEdit;
    /**
     * Filled from id scroll_view, the same id the other decoration binding uses; each binding
     * searches only under its own root, so the shared name does not clash.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Filled from id et_wx.
     */
    @NonNull
    public final EditText wxEdit;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView houseAreaText;
    @NonNull
    public final TextView houseBudgetText;
    @NonNull
    public final TextView houseStatus;
    @NonNull
    public final TextView houseStatusText;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView light;
    @NonNull
    public final TextView nick;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView planTime;
    @NonNull
    public final TextView planTimeText;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView wxText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Arguments are positional and several share a type, so swapping two of the same type
     * (say two of the three EditTexts) still compiles but wires fields to the wrong views. Keep
     * this parameter list, the assignments below and the call at the end of bind in the same
     * order.
     */
    private FragmentDecorationInfoSimplifyBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull EditText houseAreaEdit,
                                                  @NonNull EditText houseBudgetEdit,
                                                  @NonNull EditText etWx,
                                                  @NonNull HhzImageView ivAvatar,
                                                  @NonNull ImageView ivBack,
                                                  @NonNull ImageView ivBg,
                                                  @NonNull ImageView ivHouseBudgetHelp,
                                                  @NonNull LinearLayout llCityDiv,
                                                  @NonNull LinearLayout llHouseBudgetTipDiv,
                                                  @NonNull LinearLayout llHouseStatusDiv,
                                                  @NonNull LinearLayout llPlanTimeDiv,
                                                  @NonNull HHZLoadingView loadingView,
                                                  @NonNull RelativeLayout rlAvatar,
                                                  @NonNull RelativeLayout rlDesignerInfo,
                                                  @NonNull RelativeLayout rlHouseAreaDiv,
                                                  @NonNull RelativeLayout rlHouseBudgetDiv,
                                                  @NonNull RelativeLayout rlPhoneDiv,
                                                  @NonNull RelativeLayout rlwx,
                                                  @NonNull ScrollView scrollView,
                                                  @NonNull TextView tvCity,
                                                  @NonNull TextView tvCityText,
                                                  @NonNull TextView tvHouseAreaText,
                                                  @NonNull TextView tvHouseBudgetText,
                                                  @NonNull TextView houseBudgetTipBudget,
                                                  @NonNull TextView houseBudgetTipCity,
                                                  @NonNull TextView tvHouseStatus,
                                                  @NonNull TextView tvHouseStatusText,
                                                  @NonNull TextView tvInfo,
                                                  @NonNull TextView tvLight,
                                                  @NonNull TextView tvNick,
                                                  @NonNull TextView tvPhone,
                                                  @NonNull TextView tvPhoneText,
                                                  @NonNull TextView tvPlanTime,
                                                  @NonNull TextView tvPlanTimeText,
                                                  @NonNull TextView tvSend,
                                                  @NonNull TextView tvTips,
                                                  @NonNull TextView wxText) {
        this.rootView = rootView;
        this.houseAreaEdit = houseAreaEdit;
        this.houseBudgetEdit = houseBudgetEdit;
        this.wxEdit = etWx;
        this.avatar = ivAvatar;
        this.back = ivBack;
        this.background = ivBg;
        this.houseBudgetHelp = ivHouseBudgetHelp;
        this.cityDiv = llCityDiv;
        this.houseBudgetTipDiv = llHouseBudgetTipDiv;
        this.houseStatusDiv = llHouseStatusDiv;
        this.planTimeDiv = llPlanTimeDiv;
        this.loadingView = loadingView;
        this.avatarDiv = rlAvatar;
        this.designerInfoDiv = rlDesignerInfo;
        this.houseAreaDiv = rlHouseAreaDiv;
        this.houseBudgetDiv = rlHouseBudgetDiv;
        this.phoneDiv = rlPhoneDiv;
        this.wxDiv = rlwx;
        this.scrollView = scrollView;
        this.city = tvCity;
        this.cityText = tvCityText;
        this.houseAreaText = tvHouseAreaText;
        this.houseBudgetText = tvHouseBudgetText;
        this.houseBudgetTipBudget = houseBudgetTipBudget;
        this.houseBudgetTipCity = houseBudgetTipCity;
        this.houseStatus = tvHouseStatus;
        this.houseStatusText = tvHouseStatusText;
        this.info = tvInfo;
        this.light = tvLight;
        this.nick = tvNick;
        this.phone = tvPhone;
        this.phoneText = tvPhoneText;
        this.planTime = tvPlanTime;
        this.planTimeText = tvPlanTimeText;
        this.send = tvSend;
        this.tips = tvTips;
        this.wxText = wxText;
    }

    /**
     * Resolves every required view under rootView and builds the binding. Each block sets id
     * before its lookup so the failure path can report exactly that id. The first null ends the
     * method, so later ids are never checked. For example, if both ivBack and tvCity were absent,
     * the message would name only ivBack, since its block comes first.
     */
    @NonNull
    public static FragmentDecorationInfoSimplifyBinding bind(@NonNull View rootView) {
        // Every block below repeats this pattern of assigning id, looking it up and leaving on
        // null, in the same order as the constructor parameters, which makes a misplaced view
        // easier to spot.
        int id = R.id.etHouseArea;
        // findChildViewById searches the views beneath rootView rather than rootView itself and
        // returns null when no view has that id. The result is cast to the declared type at the
        // assignment, so a view of the wrong class throws ClassCastException here instead of
        // yielding null.
        EditText houseAreaEdit = ViewBindings.findChildViewById(rootView, id);
        if (houseAreaEdit == null) {
            // The helper always throws, so control never comes back from this call; writing it as
            // a return just gives the branch a value of the method's type.
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.etHouseBudget;
        EditText houseBudgetEdit = ViewBindings.findChildViewById(rootView, id);
        if (houseBudgetEdit == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.et_wx;
        EditText etWx = ViewBindings.findChildViewById(rootView, id);
        if (etWx == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.ivAvatar;
        HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.ivBg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.ivHouseBudgetHelp;
        ImageView ivHouseBudgetHelp = ViewBindings.findChildViewById(rootView, id);
        if (ivHouseBudgetHelp == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }


        // These four containers must be LinearLayouts in the layout, while the containers looked
        // up further down must be RelativeLayouts; changing a container's class in the layout
        // means changing its type here and in the constructor.
        id = R.id.llCityDiv;
        LinearLayout llCityDiv = ViewBindings.findChildViewById(rootView, id);
        if (llCityDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.llHouseBudgetTipDiv;
        LinearLayout llHouseBudgetTipDiv = ViewBindings.findChildViewById(rootView, id);
        if (llHouseBudgetTipDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.llHouseStatusDiv;
        LinearLayout llHouseStatusDiv = ViewBindings.findChildViewById(rootView, id);
        if (llHouseStatusDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.llPlanTimeDiv;
        LinearLayout llPlanTimeDiv = ViewBindings.findChildViewById(rootView, id);
        if (llPlanTimeDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.loadingView;
        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlAvatar;
        RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
        if (rlAvatar == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlDesignerInfo;
        RelativeLayout rlDesignerInfo = ViewBindings.findChildViewById(rootView, id);
        if (rlDesignerInfo == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlHouseAreaDiv;
        RelativeLayout rlHouseAreaDiv = ViewBindings.findChildViewById(rootView, id);
        if (rlHouseAreaDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlHouseBudgetDiv;
        RelativeLayout rlHouseBudgetDiv = ViewBindings.findChildViewById(rootView, id);
        if (rlHouseBudgetDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlPhoneDiv;
        RelativeLayout rlPhoneDiv = ViewBindings.findChildViewById(rootView, id);
        if (rlPhoneDiv == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.rlwx;
        // The id is rlwx while the local is rlWx; the constructor stores it in wxDiv.
        RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
        if (rlWx == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.scroll_view;
        ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
        if (svRoot == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }


        id = R.id.tvCity;
        TextView tvCity = ViewBindings.findChildViewById(rootView, id);
        if (tvCity == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvCityText;
        TextView tvCityText = ViewBindings.findChildViewById(rootView, id);
        if (tvCityText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvHouseAreaText;
        TextView tvHouseAreaText = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseAreaText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvHouseBudgetText;
        TextView tvHouseBudgetText = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudgetText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        // The two budget-tip TextViews are the only text views here whose constructor parameters
        // already carry the field names, houseBudgetTipBudget and houseBudgetTipCity.
        id = R.id.tvHouseBudgetTipBudget;
        TextView tvHouseBudgetTipBudget = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudgetTipBudget == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvHouseBudgetTipCity;
        TextView tvHouseBudgetTipCity = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudgetTipCity == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvHouseStatus;
        TextView tvHouseStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseStatus == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvHouseStatusText;
        TextView tvHouseStatusText = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseStatusText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }
        id = R.id.tvLight;
        TextView tvLight = ViewBindings.findChildViewById(rootView, id);
        if (tvLight == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvNick;
        TextView tvNick = ViewBindings.findChildViewById(rootView, id);
        if (tvNick == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvPhone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvPhoneText;
        TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvPlanTime;
        TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
        if (tvPlanTime == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvPlanTimeText;
        TextView tvPlanTimeText = ViewBindings.findChildViewById(rootView, id);
        if (tvPlanTimeText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvSend;
        TextView tvSend = ViewBindings.findChildViewById(rootView, id);
        if (tvSend == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.tvTips;
        TextView tvTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTips == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        id = R.id.wx_text;
        // wx_text is the last lookup; reaching the constructor call below means all 37 views were
        // found.
        TextView wxText = ViewBindings.findChildViewById(rootView, id);
        if (wxText == null) {
            return getDefFragmentDecorationInfoSimplifyBinding(rootView, id);
        }

        // The arguments must follow the constructor's parameter order exactly. Casting rootView is
        // the final check: it throws ClassCastException if the layout root is not a
        // RelativeLayout, even after every lookup has succeeded.
        return new FragmentDecorationInfoSimplifyBinding((RelativeLayout) rootView, houseAreaEdit, houseBudgetEdit, etWx, ivAvatar, ivBack, ivBg, ivHouseBudgetHelp,
                llCityDiv, llHouseBudgetTipDiv, llHouseStatusDiv, llPlanTimeDiv, loadingView
                , rlAvatar, rlDesignerInfo, rlHouseAreaDiv, rlHouseBudgetDiv, rlPhoneDiv, rlWx, svRoot
                , tvCity, tvCityText, tvHouseAreaText, tvHouseBudgetText,tvHouseBudgetTipBudget,tvHouseBudgetTipCity, tvHouseStatus, tvHouseStatusText, tvInfo, tvLight,
                tvNick, tvPhone, tvPhoneText, tvPlanTime, tvPlanTimeText, tvSend, tvTips, wxText);
    }

    /**
     * Always throws and never returns a binding; its return type only lets bind write each failure
     * as a return. getResourceName turns the numeric id into its package:type/entry name, so the
     * message identifies the missing view by name rather than by number.
     */
    private static FragmentDecorationInfoSimplifyBinding getDefFragmentDecorationInfoSimplifyBinding(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent, and the caller must add getRoot() to a view tree.
     */
    @NonNull
    public static FragmentDecorationInfoSimplifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false so that LayoutInflater returns the
     * layout's own root, which bind needs. Inflating with attach set to true would return parent
     * instead. parent is still passed so the root can get layout params from it. Attaching, if
     * asked for, is done separately by addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentDecorationInfoSimplifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_decoration_info_simplify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout. It returns the same object that
     * bind received and cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
