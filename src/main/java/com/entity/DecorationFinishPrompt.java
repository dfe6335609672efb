/*
 * Describes a prompt shown when decoration is finished. type selects a single image, a bubble
 * alert or an alert with an input field, and the remaining fields carry the image, texts, buttons
 * and input settings. Each Button and the prompt itself are written to and read from an Android
 * Parcel field by field. The button list is stored as a typed list through Button.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationFinishPrompt implements Parcelable {

    public static final int TYPE_IMAGE = 1;//单图
    public static final int TYPE_ALERT = 2;//气泡
    public static final int TYPE_EDITABLE_ALERT = 3;//可输入协议

    public static class Button implements Parcelable {
        public String text;
        public String link;

        public Button() {
        }

        protected Button(Parcel in) {
            text = in.readString();
            link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(in);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }

    /**
     * Holds one of TYPE_IMAGE, TYPE_ALERT or TYPE_EDITABLE_ALERT. Nothing here checks the value,
     * so any int read from a Parcel is kept as is.
     */
    public int type;
    public String img_url;
    public String link;
    public String title;
    public String desc;
    public List<Button> button = new ArrayList<>();
    public String input_key;
    public String input_placeholder;
    public String input_extend;
    public String input_budget_amount;
    public String input_default_value;

    /**
     * These defaults, an empty stat sign and task id "-1", only hold for the no-arg constructor.
     * The Parcel constructor overwrites both with the written values.
     */
    public String statSign = "";

    public String taskId = "-1";

    public DecorationFinishPrompt() {
    }

    /**
     * The read order must stay identical to writeToParcel, or every later field shifts: type as an
     * int first, then the strings, the button list, and finally statSign and taskId.
     */
    protected DecorationFinishPrompt(Parcel in) {
        type = in.readInt();
        img_url = in.readString();
        link = in.readString();
        title = in.readString();
        desc = in.readString();
        button = in.createTypedArrayList(Button.CREATOR);
        input_key = in.readString();
        input_placeholder = in.readString();
        input_extend = in.readString();
        input_budget_amount = in.readString();
        input_default_value = in.readString();
        statSign = in.readString();
        taskId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(img_url);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeTypedList(button);
        dest.writeString(input_key);
        dest.writeString(input_placeholder);
        dest.writeString(input_extend);
        dest.writeString(input_budget_amount);
        dest.writeString(input_default_value);
        dest.writeString(statSign);
        dest.writeString(taskId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DecorationFinishPrompt> CREATOR = new Creator<DecorationFinishPrompt>() {
        @Override
        public DecorationFinishPrompt createFromParcel(Parcel in) {
            return new DecorationFinishPrompt(in);
        }

        @Override
        public DecorationFinishPrompt[] newArray(int size) {
            return new DecorationFinishPrompt[size];
        }
    };
}
