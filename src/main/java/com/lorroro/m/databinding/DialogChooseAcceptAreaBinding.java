/*
 * Binds the area picker dialog, which has a LinearLayout for each of province, city and area, each
 * with a text and a selector view, plus a close icon and a RecyclerView of choices. bind looks up
 * eleven views, eight by ids in com.lorroro.m.R and three by ids in com.alvolia.commonui.R, and
 * throws naming the first one missing. The inflate overloads build the tree and pass its root to
 * bind. getRoot returns the LinearLayout that bind was given.
 */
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

public final class DialogChooseAcceptAreaBinding implements ViewBinding {
    /**
     * Typed as plain View, so a view of any class carrying the areaSelector id passes without a
     * cast; citySelector and provinceSelector work the same way.
     */
    @NonNull
    public final View areaSelector;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Found under the id recycleView, and reported under that id name, not under cityList, when it
     * is absent.
     */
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
     * Arguments come in lookup order, not field order. A view added to the layout must be placed
     * at the same position here and in the call in bind, or two views of the same type can be
     * swapped without any error.
     */
    private DialogChooseAcceptAreaBinding(@NonNull LinearLayout rootView, @NonNull View areaSelector, @NonNull View citySelector, @NonNull ImageView closeIcon, @NonNull LinearLayout areaLayout, @NonNull LinearLayout cityLayout, @NonNull LinearLayout provinceLayout, @NonNull View provinceSelector, @NonNull RecyclerView cityList, @NonNull TextView areaText, @NonNull TextView cityText, @NonNull TextView provinceText) {
        this.rootView = rootView;
        this.areaSelector = areaSelector;
        this.citySelector = citySelector;
        this.closeIcon = closeIcon;
        this.areaLayout = areaLayout;
        this.cityLayout = cityLayout;
        this.provinceLayout = provinceLayout;
        this.provinceSelector = provinceSelector;
        this.cityList = cityList;
        this.areaText = areaText;
        this.cityText = cityText;
        this.provinceText = provinceText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogChooseAcceptAreaBinding bind(@NonNull View rootView) {
        // Only the first failed lookup assigns missingId, because each later lookup sits inside
        // the success branch of the one before it.
        String missingId;
        // The order is areaSelector, citySelector, ivClose, llArea, llCity, llProvince,
        // provinceSelector, recycleView, tvArea, tvCity, tvProvince. If llCity and tvArea are both
        // missing, the message names only llCity.
        View areaSelector = rootView.findViewById(R.id.areaSelector);
        if (areaSelector != null) {
            View citySelector = rootView.findViewById(R.id.citySelector);
            if (citySelector != null) {
                // ivClose, recycleView and tvCity are read from com.alvolia.commonui.R, the rest from
                // com.lorroro.m.R. Renaming one of these three ids there must be matched here.
                ImageView closeIcon = (ImageView) rootView.findViewById(com.alvolia.commonui.R.id.ivClose);
                if (closeIcon != null) {
                    // A view with this id that is not a LinearLayout fails the cast with
                    // ClassCastException rather than producing the missing-view message.
                    LinearLayout areaLayout = (LinearLayout) rootView.findViewById(R.id.llArea);
                    if (areaLayout != null) {
                        LinearLayout cityLayout = (LinearLayout) rootView.findViewById(R.id.llCity);
                        if (cityLayout != null) {
                            LinearLayout provinceLayout = (LinearLayout) rootView.findViewById(R.id.llProvince);
                            if (provinceLayout != null) {
                                View provinceSelector = rootView.findViewById(R.id.provinceSelector);
                                if (provinceSelector != null) {
                                    // The cast requires a RecyclerView or a subclass under this
                                    // commonui id.
                                    RecyclerView cityList = (RecyclerView) rootView.findViewById(com.alvolia.commonui.R.id.recycleView);
                                    if (cityList != null) {
                                        TextView areaText = (TextView) rootView.findViewById(R.id.tvArea);
                                        if (areaText != null) {
                                            TextView cityText = (TextView) rootView.findViewById(com.alvolia.commonui.R.id.tvCity);
                                            if (cityText != null) {
                                                TextView provinceText = (TextView) rootView.findViewById(R.id.tvProvince);
                                                if (provinceText != null) {
                                                    // The root is cast to LinearLayout, so the dialog
                                                    // layout's top element must be one.
                                                    return new DialogChooseAcceptAreaBinding((LinearLayout) rootView, areaSelector, citySelector, closeIcon, areaLayout, cityLayout, provinceLayout, provinceSelector, cityList, areaText, cityText, provinceText);
                                                }
                                                missingId = "tvProvince";
                                            } else {
                                                missingId = "tvCity";
                                            }
                                        } else {
                                            missingId = "tvArea";
                                        }
                                    } else {
                                        // Messages follow the id names, so this case reads
                                        // recycleView even though the field is cityList.
                                        missingId = "recycleView";
                                    }
                                } else {
                                    missingId = "provinceSelector";
                                }
                            } else {
                                missingId = "llProvince";
                            }
                        } else {
                            missingId = "llCity";
                        }
                    } else {
                        missingId = "llArea";
                    }
                } else {
                    missingId = "ivClose";
                }
            } else {
                missingId = "citySelector";
            }
        } else {
            missingId = "areaSelector";
        }
        // The same exception type and message prefix are used for every missing view, so the
        // failing view can only be told apart by the appended name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChooseAcceptAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseAcceptAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attachment is left to the check below, so the
        // returned view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.dialog_choose_accept_area, parent, false);
        // A true flag with a null parent fails in addView, so callers passing true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
