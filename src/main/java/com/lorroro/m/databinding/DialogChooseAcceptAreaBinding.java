package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * Views of dialog_choose_accept_area. Province, city and area each have a LinearLayout, a TextView
 * and a selector View. There is also a close icon and one list.
 */
public final class DialogChooseAcceptAreaBinding implements ViewBinding {
    @NonNull
    public final View areaSelector;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RecyclerView cityList;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final View citySelector;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final TextView provinceText;
    @NonNull
    public final View provinceSelector;
    @NonNull
    public final LinearLayout provinceLayout;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Takes three Views, three LinearLayouts and three TextViews by position, in an order unlike
     * the field order. Swapping two arguments of one type still compiles but binds the wrong view.
     */
    private DialogChooseAcceptAreaBinding(@NonNull LinearLayout rootView2, @NonNull View areaSelector2, @NonNull View citySelector2, @NonNull ImageView closeIcon2, @NonNull LinearLayout areaLayout2, @NonNull LinearLayout cityLayout2, @NonNull LinearLayout provinceLayout2, @NonNull View provinceSelector2, @NonNull RecyclerView cityList2, @NonNull TextView areaText2, @NonNull TextView cityText2, @NonNull TextView provinceText2) {
        this.rootView = rootView2;
        this.areaSelector = areaSelector2;
        this.citySelector = citySelector2;
        this.closeIcon = closeIcon2;
        this.areaLayout = areaLayout2;
        this.cityLayout = cityLayout2;
        this.provinceLayout = provinceLayout2;
        this.provinceSelector = provinceSelector2;
        this.cityList = cityList2;
        this.areaText = areaText2;
        this.cityText = cityText2;
        this.provinceText = provinceText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run in this order: areaSelector, citySelector, ivClose, llArea, llCity, llProvince,
     * provinceSelector, recycleView, tvArea, tvCity, tvProvince. Only the first missing one is
     * named in the exception.
     */
    @NonNull
    public static DialogChooseAcceptAreaBinding bind(@NonNull View rootView2) {
        String str;
        View areaSelector2 = rootView2.findViewById(R.id.areaSelector);
        if (areaSelector2 != null) {
            View citySelector2 = rootView2.findViewById(R.id.citySelector);
            if (citySelector2 != null) {
                // ivClose, recycleView and tvCity are read from com.alvolia.commonui.R, the rest from
                // com.lorroro.m.R. Renaming one of these three ids there must be matched here.
                ImageView closeIcon2 = (ImageView) rootView2.findViewById(com.alvolia.commonui.R.id.ivClose);
                if (closeIcon2 != null) {
                    LinearLayout areaLayout2 = (LinearLayout) rootView2.findViewById(R.id.llArea);
                    if (areaLayout2 != null) {
                        LinearLayout cityLayout2 = (LinearLayout) rootView2.findViewById(R.id.llCity);
                        if (cityLayout2 != null) {
                            LinearLayout provinceLayout2 = (LinearLayout) rootView2.findViewById(R.id.llProvince);
                            if (provinceLayout2 != null) {
                                View provinceSelector2 = rootView2.findViewById(R.id.provinceSelector);
                                if (provinceSelector2 != null) {
                                    // The field cityList is bound to id recycleView, and its error
                                    // message uses that id name.
                                    RecyclerView cityList2 = (RecyclerView) rootView2.findViewById(com.alvolia.commonui.R.id.recycleView);
                                    if (cityList2 != null) {
                                        TextView areaText2 = (TextView) rootView2.findViewById(R.id.tvArea);
                                        if (areaText2 != null) {
                                            TextView cityText2 = (TextView) rootView2.findViewById(com.alvolia.commonui.R.id.tvCity);
                                            if (cityText2 != null) {
                                                TextView provinceText2 = (TextView) rootView2.findViewById(R.id.tvProvince);
                                                if (provinceText2 != null) {
                                                    // The cast needs the layout root to be a
                                                    // LinearLayout. Any other root type throws
                                                    // ClassCastException here, even after every child
                                                    // was found.
                                                    return new DialogChooseAcceptAreaBinding((LinearLayout) rootView2, areaSelector2, citySelector2, closeIcon2, areaLayout2, cityLayout2, provinceLayout2, provinceSelector2, cityList2, areaText2, cityText2, provinceText2);
                                                }
                                                str = "tvProvince";
                                            } else {
                                                str = "tvCity";
                                            }
                                        } else {
                                            str = "tvArea";
                                        }
                                    } else {
                                        str = "recycleView";
                                    }
                                } else {
                                    str = "provinceSelector";
                                }
                            } else {
                                str = "llProvince";
                            }
                        } else {
                            str = "llCity";
                        }
                    } else {
                        str = "llArea";
                    }
                } else {
                    str = "ivClose";
                }
            } else {
                str = "citySelector";
            }
        } else {
            str = "areaSelector";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogChooseAcceptAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseAcceptAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_accept_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
