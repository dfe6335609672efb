/*
 * Holds one diary entry's context: a task list id, four float amounts, a message, title, stage and
 * sub-stage ids, names and images, a first-record flag, publish settings and a diary book id. It
 * parcels all of these for transfer between components. getTitle picks the most specific non-empty
 * name among title, stage_name and sub_stage_name. The parcel order differs from the declaration
 * order, so the read and write methods must always change together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DiaryInfo implements Parcelable {

    public String task_list_id;
    /**
     * The four amounts are floats and travel through the parcel as 32-bit floats, in the order
     * bill, input budget, budget, available.
     */
    public float bill_total_amount;
    public float input_budget_amount;
    public float budget_amount;
    public float available_amount;
    /**
     * 提示信息
     */
    public String message;
    /**
     * 阶段名称  或者二维码接口返回title
     */
    public String title;
    /**
     * 子阶段id（拆除的id）
     */
    public String sub_stage_id;
    /**
     * 子阶段名称(拆除的名称)
     */
    public String sub_stage_name;
    /**
     * 子阶段图片（拆除的灰色图标）
     */
    public String sub_stage_img;
    /**
     * 阶段名称（基础工程的名称）
     */
    public String stage_name;
    /**
     * 阶段id（基础工程的id）
     */
    public String stage_id;
    /**
     * 是否为第一条记录
     */
    public boolean is_stage_first = false;

    public String sub_stage_selected_img;
    /**
     * Parcelled with writeParcelable, so a null value survives the round trip as null.
     */
    public PublishSetting publish_setting;

    public String diary_book_id;

    public DiaryInfo() {
    }

    /**
     * Each later check overrides the earlier one, so sub_stage_name beats stage_name, which beats
     * title. For example, title "A", stage_name "" and sub_stage_name "B" give "B".
     * TextUtils.isEmpty treats both null and "" as empty, so if all three are empty the result is
     * "".
     */
    public String getTitle() {
        String showTitle = "";
        if (!TextUtils.isEmpty(title)) {
            showTitle = title;
        }
        if (!TextUtils.isEmpty(stage_name)) {
            showTitle = stage_name;
        }
        if (!TextUtils.isEmpty(sub_stage_name)) {
            showTitle = sub_stage_name;
        }
        return showTitle;
    }

    public static final Creator<DiaryInfo> CREATOR = new Creator<DiaryInfo>() {
        @Override
        public DiaryInfo createFromParcel(Parcel in) {
            return new DiaryInfo(in);
        }

        @Override
        public DiaryInfo[] newArray(int size) {
            return new DiaryInfo[size];
        }
    };

    /**
     * Reads in exact writeToParcel order, including is_stage_first before stage_id and
     * publish_setting before sub_stage_selected_img. Reordering only one side would shift every
     * later value.
     */
    protected DiaryInfo(Parcel in) {
        task_list_id = in.readString();
        bill_total_amount = in.readFloat();
        input_budget_amount = in.readFloat();
        budget_amount = in.readFloat();
        available_amount = in.readFloat();
        message = in.readString();
        title = in.readString();
        sub_stage_id = in.readString();
        sub_stage_name = in.readString();
        sub_stage_img = in.readString();
        stage_name = in.readString();
        is_stage_first = in.readByte() != 0;
        stage_id = in.readString();
        // Rebuilt with PublishSetting's class loader from the class recorded by writeParcelable. A
        // value written as null reads back as null.
        publish_setting = in.readParcelable(PublishSetting.class.getClassLoader());
        sub_stage_selected_img = in.readString();
        diary_book_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_list_id);
        dest.writeFloat(bill_total_amount);
        dest.writeFloat(input_budget_amount);
        dest.writeFloat(budget_amount);
        dest.writeFloat(available_amount);
        dest.writeString(message);
        dest.writeString(title);
        dest.writeString(sub_stage_id);
        dest.writeString(sub_stage_name);
        dest.writeString(sub_stage_img);
        dest.writeString(stage_name);
        // Stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (is_stage_first ? 1 : 0));
        dest.writeString(stage_id);
        dest.writeParcelable(publish_setting, flags);
        dest.writeString(sub_stage_selected_img);
        dest.writeString(diary_book_id);
    }
}
