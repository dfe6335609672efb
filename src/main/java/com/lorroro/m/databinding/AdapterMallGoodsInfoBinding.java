/*
 * Holds typed references to the views of the adapter_mall_goods_info layout: several timer views,
 * many TextViews and layouts, and a nested binding for the view under view_line. inflate builds
 * the tree from the layout and passes the root to bind. bind looks up each view by id and stops
 * with a NullPointerException at the first one missing. It also wraps the view found under
 * view_line in an ItemLineSpuBinding, then passes everything to the private constructor with the
 * root cast to LinearLayout. Every field is final and set once, so an instance always reflects the
 * tree it was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alvolia.commonui.widget.CountDownTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.NewDigitalTimerView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallGoodsInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree; private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CountDownTimerView cdView;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivNote;
    /**
     * A Fresco SimpleDraweeView, so images for it are set through Fresco's drawee API rather than
     * plain ImageView calls.
     */
    @NonNull
    public final SimpleDraweeView ivTeamUser;
    @NonNull
    public final LinearLayout llLimit;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final RelativeLayout llTeam;
    @NonNull
    public final LinearLayout llTeamNum;
    @NonNull
    public final RelativeLayout rlOriPrice;
    /**
     * Bound from id timer; a missing view reports the name timer in the exception message, not
     * timerView.
     */
    @NonNull
    public final DigitalTimerView timerView;
    /**
     * Bound from id timer_team; its error message says timerTeam rather than the field name.
     */
    @NonNull
    public final DigitalTimerView teamTimer;
    /**
     * Bound from id timer_team_new and typed as NewDigitalTimerView, unlike the two
     * DigitalTimerView fields, so the view with that id must be of that class.
     */
    @NonNull
    public final NewDigitalTimerView newTeamTimer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBrandName;
    @NonNull
    public final TextView tvFreeShip;
    @NonNull
    public final TextView tvFreight;
    @NonNull
    public final TextView tvLimitStatus;
    @NonNull
    public final TextView tvLimitTitle;
    @NonNull
    public final TextView tvOriPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSpuName;
    @NonNull
    public final TextView tvTeamNumber;
    @NonNull
    public final TextView tvTeamOriPrice;
    @NonNull
    public final TextView tvTeamPrice;
    @NonNull
    public final TextView tvTeamTitle;
    @NonNull
    public final TextView tvTime;
    /**
     * Not a view but a binding object returned by ItemLineSpuBinding.bind for the view with id
     * view_line.
     */
    @NonNull
    public final ItemLineSpuBinding lineSpuBinding;
    /**
     * Plain View, so a view of any class under id view_s_line satisfies the lookup.
     */
    @NonNull
    public final View viewSLine;

    /**
     * Private so that only bind creates instances, after confirming every view exists; it stores
     * the thirty arguments without checking them.
     */
    private AdapterMallGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull CountDownTimerView cdView,
                                        @NonNull HhzImageView ivBanner, @NonNull ImageView ivNote,
                                        @NonNull SimpleDraweeView ivTeamUser, @NonNull LinearLayout llLimit,
                                        @NonNull LinearLayout llPrice, @NonNull LinearLayout llService,
                                        @NonNull RelativeLayout llTeam, @NonNull LinearLayout llTeamNum,
                                        @NonNull RelativeLayout rlOriPrice, @NonNull DigitalTimerView timerView,
                                        @NonNull DigitalTimerView teamTimer,
                                        @NonNull NewDigitalTimerView newTeamTimer, @NonNull TextView tvAddress,
                                        @NonNull TextView tvBrandName, @NonNull TextView tvFreeShip,
                                        @NonNull TextView tvFreight, @NonNull TextView tvLimitStatus,
                                        @NonNull TextView tvLimitTitle, @NonNull TextView tvOriPrice,
                                        @NonNull TextView tvPrice, @NonNull TextView tvSpuName,
                                        @NonNull TextView tvTeamNumber, @NonNull TextView tvTeamOriPrice,
                                        @NonNull TextView tvTeamPrice, @NonNull TextView tvTeamTitle,
                                        @NonNull TextView tvTime, @NonNull ItemLineSpuBinding lineSpuBinding,
                                        @NonNull View viewSLine) {
        this.rootView = rootView;
        this.cdView = cdView;
        this.ivBanner = ivBanner;
        this.ivNote = ivNote;
        this.ivTeamUser = ivTeamUser;
        this.llLimit = llLimit;
        this.llPrice = llPrice;
        this.llService = llService;
        this.llTeam = llTeam;
        this.llTeamNum = llTeamNum;
        this.rlOriPrice = rlOriPrice;
        this.timerView = timerView;
        this.teamTimer = teamTimer;
        this.newTeamTimer = newTeamTimer;
        this.tvAddress = tvAddress;
        this.tvBrandName = tvBrandName;
        this.tvFreeShip = tvFreeShip;
        this.tvFreight = tvFreight;
        this.tvLimitStatus = tvLimitStatus;
        this.tvLimitTitle = tvLimitTitle;
        this.tvOriPrice = tvOriPrice;
        this.tvPrice = tvPrice;
        this.tvSpuName = tvSpuName;
        this.tvTeamNumber = tvTeamNumber;
        this.tvTeamOriPrice = tvTeamOriPrice;
        this.tvTeamPrice = tvTeamPrice;
        this.tvTeamTitle = tvTeamTitle;
        this.tvTime = tvTime;
        this.lineSpuBinding = lineSpuBinding;
        this.viewSLine = viewSLine;
    }

    /**
     * Returns the stored root typed as LinearLayout instead of View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach, so the root gets no layout parameters
     * derived from a container.
     */
    @NonNull
    public static AdapterMallGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching; the parent, if given, only shapes the layout
        // parameters, bind receives the layout's own root, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.adapter_mall_goods_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses findViewById, which searches rootView and all its descendants, and is
     * checked right away. For example, if the layout has no ll_team, the method throws with a
     * message naming llTeam, and none of the ids after it are looked up.
     */
    @NonNull
    public static AdapterMallGoodsInfoBinding bind(@NonNull View rootView) {
        CountDownTimerView _cdView = rootView.findViewById(R.id.cd_view);
        if (_cdView == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("cdView")));
        }
        HhzImageView _ivBanner = rootView.findViewById(R.id.iv_banner);
        if (_ivBanner == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivBanner")));
        }
        ImageView _ivNote = rootView.findViewById(R.id.iv_note);
        if (_ivNote == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivNote")));
        }
        SimpleDraweeView _ivTeamUser = rootView.findViewById(R.id.iv_team_user);
        if (_ivTeamUser == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("ivTeamUser")));
        }
        LinearLayout _llLimit = rootView.findViewById(R.id.ll_limit);
        if (_llLimit == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llLimit")));
        }
        LinearLayout _llPrice = rootView.findViewById(R.id.ll_price);
        if (_llPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llPrice")));
        }
        LinearLayout _llService = rootView.findViewById(R.id.ll_service);
        if (_llService == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llService")));
        }
        RelativeLayout _llTeam = rootView.findViewById(R.id.ll_team);
        if (_llTeam == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llTeam")));
        }
        LinearLayout _llTeamNum = rootView.findViewById(R.id.ll_team_num);
        if (_llTeamNum == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("llTeamNum")));
        }
        RelativeLayout _rlOriPrice = rootView.findViewById(R.id.rl_ori_price);
        if (_rlOriPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("rlOriPrice")));
        }
        // The exception names for the three timer lookups follow the ids (timer, timerTeam,
        // timerTeamNew) rather than the fields timerView, teamTimer and newTeamTimer, so search by
        // id when tracing one of these errors.
        DigitalTimerView _timerView = rootView.findViewById(R.id.timer);
        if (_timerView == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("timer")));
        }
        DigitalTimerView _teamTimer = rootView.findViewById(R.id.timer_team);
        if (_teamTimer == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("timerTeam")));
        }
        NewDigitalTimerView _newTeamTimer = rootView.findViewById(R.id.timer_team_new);
        if (_newTeamTimer == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("timerTeamNew")));
        }
        TextView _tvAddress = rootView.findViewById(R.id.tv_address);
        if (_tvAddress == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvAddress")));
        }
        TextView _tvBrandName = rootView.findViewById(R.id.tv_brand_name);
        if (_tvBrandName == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvBrandName")));
        }
        TextView _tvFreeShip = rootView.findViewById(R.id.tv_free_ship);
        if (_tvFreeShip == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvFreeShip")));
        }
        TextView _tvFreight = rootView.findViewById(R.id.tv_freight);
        if (_tvFreight == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvFreight")));
        }
        TextView _tvLimitStatus = rootView.findViewById(R.id.tv_limit_status);
        if (_tvLimitStatus == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvLimitStatus")));
        }
        TextView _tvLimitTitle = rootView.findViewById(R.id.tv_limit_title);
        if (_tvLimitTitle == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvLimitTitle")));
        }
        TextView _tvOriPrice = rootView.findViewById(R.id.tv_ori_price);
        if (_tvOriPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvOriPrice")));
        }
        // Unlike the other lookups in this method, this id is taken from com.lorroro.alibc.R, so the
        // price view must carry that id.
        TextView _tvPrice = rootView.findViewById(com.lorroro.alibc.R.id.tv_price);
        if (_tvPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvPrice")));
        }
        TextView _tvSpuName = rootView.findViewById(R.id.tv_spu_name);
        if (_tvSpuName == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvSpuName")));
        }
        TextView _tvTeamNumber = rootView.findViewById(R.id.tv_team_number);
        if (_tvTeamNumber == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTeamNumber")));
        }
        TextView _tvTeamOriPrice = rootView.findViewById(R.id.tv_team_ori_price);
        if (_tvTeamOriPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTeamOriPrice")));
        }
        TextView _tvTeamPrice = rootView.findViewById(R.id.tv_team_price);
        if (_tvTeamPrice == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTeamPrice")));
        }
        TextView _tvTeamTitle = rootView.findViewById(R.id.tv_team_title);
        if (_tvTeamTitle == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTeamTitle")));
        }
        TextView _tvTime = rootView.findViewById(R.id.tv_time);
        if (_tvTime == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("tvTime")));
        }
        // Only the presence of this view is checked here; its inner views are left to
        // ItemLineSpuBinding.bind, and anything that method throws propagates out of this one.
        View line = rootView.findViewById(R.id.view_line);
        if (line == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("viewLine")));
        }
        // Runs before the view_s_line check, so a layout missing both view_line and view_s_line
        // reports viewLine, not viewSLine.
        ItemLineSpuBinding _lineSpuBinding = ItemLineSpuBinding.bind(line);

        View _viewSLine = rootView.findViewById(R.id.view_s_line);
        if (_viewSLine == null) {
            throw (new NullPointerException("Missing required view with ID: ".concat("viewSLine")));
        }
        // The root must itself be a LinearLayout, or this cast throws ClassCastException once all
        // lookups have passed.
        return new AdapterMallGoodsInfoBinding((LinearLayout) rootView, _cdView, _ivBanner, _ivNote, _ivTeamUser, _llLimit, _llPrice, _llService, _llTeam, _llTeamNum, _rlOriPrice, _timerView, _teamTimer, _newTeamTimer, _tvAddress, _tvBrandName, _tvFreeShip, _tvFreight, _tvLimitStatus, _tvLimitTitle, _tvOriPrice, _tvPrice, _tvSpuName, _tvTeamNumber, _tvTeamOriPrice, _tvTeamPrice, _tvTeamTitle, _tvTime, _lineSpuBinding, _viewSLine);
    }
}
