/*
 * Binds activity_edit_house_construction, whose root must be a LinearLayout, to typed fields for a
 * back icon, a title bar, a content text and six groups of ll, tv and view...Go views. Both
 * inflate overloads produce the view tree and pass its root to bind. bind checks all twenty-one
 * child views one at a time in field order and throws NullPointerException naming the first
 * missing one. It calls the private constructor only when all are found, so callers never see a
 * partly filled binding.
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

import com.lorroro.m.R;

public final class ActivityEditHouseConstructionBinding implements ViewBinding {
    /**
     * The inflated root itself, handed out by getRoot; bind casts it to LinearLayout, so any other
     * root class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The ll...Room, tv...Room and view...RoomGo fields each come in six, with the suffixes One,
     * Two, Three, Four, Five and More; the binding keeps them as separate fields, with no list or
     * index tying one suffix's three views together.
     */
    @NonNull
    public final LinearLayout llFiveRoom;

    @NonNull
    public final LinearLayout llFourRoom;

    @NonNull
    public final LinearLayout llMoreRoom;

    @NonNull
    public final LinearLayout llOneRoom;

    @NonNull
    public final LinearLayout llThreeRoom;

    @NonNull
    public final LinearLayout llTwoRoom;

    /**
     * Must be a RelativeLayout or subclass in the layout; a view of another class under this id
     * throws ClassCastException in bind rather than being reported as missing.
     */
    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvConstructionContent;

    @NonNull
    public final TextView tvFiveRoom;

    @NonNull
    public final TextView tvFourRoom;

    @NonNull
    public final TextView tvMoreRoom;

    @NonNull
    public final TextView tvOneRoom;

    @NonNull
    public final TextView tvThreeRoom;

    @NonNull
    public final TextView tvTwoRoom;

    /**
     * Typed ImageView, like the other five view...RoomGo fields, so each element with these ids
     * must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView viewFiveRoomGo;

    @NonNull
    public final ImageView viewFourRoomGo;

    @NonNull
    public final ImageView viewMoreRoomGo;

    @NonNull
    public final ImageView viewOneRoomGo;

    @NonNull
    public final ImageView viewThreeRoomGo;

    @NonNull
    public final ImageView viewTwoRoomGo;

    /**
     * Private, so instances only come from bind after every argument has been checked for null;
     * the parameters follow the fields' alphabetical order, and a new view has to go in at
     * matching positions here and in bind's call, since many neighbours share a type and a swap
     * would still compile.
     */
    private ActivityEditHouseConstructionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout llFiveRoom,
            @NonNull LinearLayout llFourRoom, @NonNull LinearLayout llMoreRoom,
            @NonNull LinearLayout llOneRoom, @NonNull LinearLayout llThreeRoom,
            @NonNull LinearLayout llTwoRoom, @NonNull RelativeLayout rlTitleBar,
            @NonNull TextView tvConstructionContent, @NonNull TextView tvFiveRoom,
            @NonNull TextView tvFourRoom, @NonNull TextView tvMoreRoom, @NonNull TextView tvOneRoom,
            @NonNull TextView tvThreeRoom, @NonNull TextView tvTwoRoom,
            @NonNull ImageView viewFiveRoomGo, @NonNull ImageView viewFourRoomGo,
            @NonNull ImageView viewMoreRoomGo, @NonNull ImageView viewOneRoomGo,
            @NonNull ImageView viewThreeRoomGo, @NonNull ImageView viewTwoRoomGo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llFiveRoom = llFiveRoom;
        this.llFourRoom = llFourRoom;
        this.llMoreRoom = llMoreRoom;
        this.llOneRoom = llOneRoom;
        this.llThreeRoom = llThreeRoom;
        this.llTwoRoom = llTwoRoom;
        this.rlTitleBar = rlTitleBar;
        this.tvConstructionContent = tvConstructionContent;
        this.tvFiveRoom = tvFiveRoom;
        this.tvFourRoom = tvFourRoom;
        this.tvMoreRoom = tvMoreRoom;
        this.tvOneRoom = tvOneRoom;
        this.tvThreeRoom = tvThreeRoom;
        this.tvTwoRoom = tvTwoRoom;
        this.viewFiveRoomGo = viewFiveRoomGo;
        this.viewFourRoomGo = viewFourRoomGo;
        this.viewMoreRoomGo = viewMoreRoomGo;
        this.viewOneRoomGo = viewOneRoomGo;
        this.viewThreeRoomGo = viewThreeRoomGo;
        this.viewTwoRoomGo = viewTwoRoomGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The covariant LinearLayout return type lets callers use the root's layout API without a
        // cast.
        return rootView;
    }

    @NonNull
    public static ActivityEditHouseConstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until it is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseConstructionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root that bind needs
        // rather than parent; attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.activity_edit_house_construction, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseConstructionBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        // Each successful lookup falls through to the next; break missingId jumps past the return
        // to the throw, with id set to the view just found null.
        missingId: {
            // Checks run in field order and stop at the first miss, so a layout lacking both
            // ivBack and llTwoRoom reports only ivBack.
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                id = "ivBack";
                break missingId;
            }
            // findViewById checks rootView and then its descendants in child order and returns the
            // first match, so a duplicate id deeper in the tree is never bound.
            LinearLayout llFiveRoom = rootView.findViewById(R.id.llFiveRoom);
            if (llFiveRoom == null) {
                id = "llFiveRoom";
                break missingId;
            }
            LinearLayout llFourRoom = rootView.findViewById(R.id.llFourRoom);
            if (llFourRoom == null) {
                id = "llFourRoom";
                break missingId;
            }
            LinearLayout llMoreRoom = rootView.findViewById(R.id.llMoreRoom);
            if (llMoreRoom == null) {
                id = "llMoreRoom";
                break missingId;
            }
            LinearLayout llOneRoom = rootView.findViewById(R.id.llOneRoom);
            if (llOneRoom == null) {
                id = "llOneRoom";
                break missingId;
            }
            LinearLayout llThreeRoom = rootView.findViewById(R.id.llThreeRoom);
            if (llThreeRoom == null) {
                id = "llThreeRoom";
                break missingId;
            }
            LinearLayout llTwoRoom = rootView.findViewById(R.id.llTwoRoom);
            if (llTwoRoom == null) {
                id = "llTwoRoom";
                break missingId;
            }
            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
            if (rlTitleBar == null) {
                id = "rlTitleBar";
                break missingId;
            }
            TextView tvConstructionContent = rootView.findViewById(R.id.tvConstructionContent);
            if (tvConstructionContent == null) {
                id = "tvConstructionContent";
                break missingId;
            }
            TextView tvFiveRoom = rootView.findViewById(R.id.tvFiveRoom);
            if (tvFiveRoom == null) {
                id = "tvFiveRoom";
                break missingId;
            }
            TextView tvFourRoom = rootView.findViewById(R.id.tvFourRoom);
            if (tvFourRoom == null) {
                id = "tvFourRoom";
                break missingId;
            }
            TextView tvMoreRoom = rootView.findViewById(R.id.tvMoreRoom);
            if (tvMoreRoom == null) {
                id = "tvMoreRoom";
                break missingId;
            }
            TextView tvOneRoom = rootView.findViewById(R.id.tvOneRoom);
            if (tvOneRoom == null) {
                id = "tvOneRoom";
                break missingId;
            }
            TextView tvThreeRoom = rootView.findViewById(R.id.tvThreeRoom);
            if (tvThreeRoom == null) {
                id = "tvThreeRoom";
                break missingId;
            }
            TextView tvTwoRoom = rootView.findViewById(R.id.tvTwoRoom);
            if (tvTwoRoom == null) {
                id = "tvTwoRoom";
                break missingId;
            }
            ImageView viewFiveRoomGo = rootView.findViewById(R.id.viewFiveRoomGo);
            if (viewFiveRoomGo == null) {
                id = "viewFiveRoomGo";
                break missingId;
            }
            ImageView viewFourRoomGo = rootView.findViewById(R.id.viewFourRoomGo);
            if (viewFourRoomGo == null) {
                id = "viewFourRoomGo";
                break missingId;
            }
            ImageView viewMoreRoomGo = rootView.findViewById(R.id.viewMoreRoomGo);
            if (viewMoreRoomGo == null) {
                id = "viewMoreRoomGo";
                break missingId;
            }
            ImageView viewOneRoomGo = rootView.findViewById(R.id.viewOneRoomGo);
            if (viewOneRoomGo == null) {
                id = "viewOneRoomGo";
                break missingId;
            }
            ImageView viewThreeRoomGo = rootView.findViewById(R.id.viewThreeRoomGo);
            if (viewThreeRoomGo == null) {
                id = "viewThreeRoomGo";
                break missingId;
            }
            ImageView viewTwoRoomGo = rootView.findViewById(R.id.viewTwoRoomGo);
            if (viewTwoRoomGo == null) {
                id = "viewTwoRoomGo";
                break missingId;
            }
            // Reached only when all twenty-one lookups succeeded; the argument order must match
            // the constructor's exactly.
            return new ActivityEditHouseConstructionBinding((LinearLayout) rootView, ivBack,
                    llFiveRoom, llFourRoom, llMoreRoom, llOneRoom, llThreeRoom, llTwoRoom,
                    rlTitleBar, tvConstructionContent, tvFiveRoom, tvFourRoom, tvMoreRoom, tvOneRoom,
                    tvThreeRoom, tvTwoRoom, viewFiveRoomGo, viewFourRoomGo, viewMoreRoomGo,
                    viewOneRoomGo, viewThreeRoomGo, viewTwoRoomGo);
        }
        // For a layout without tvMoreRoom the message reads "Missing required view with ID:
        // tvMoreRoom", naming the field rather than a numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
