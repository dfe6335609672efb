/*
 * Stand-in for the GrowingIO push SDK's message as it arrives in the broadcast (GPush core); no registry that this
 * build reaches serves it. Type 3 is a tapped notification.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class OriginalPushMessage extends GPushMessage implements Parcelable {
    private final int messageType;

    public OriginalPushMessage(int messageType) {
        this.messageType = messageType;
    }

    protected OriginalPushMessage(Parcel in) {
        messageType = in.readInt();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            getExtra().put(in.readString(), in.readString());
        }
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageType);
        dest.writeInt(getExtra().size());
        for (Map.Entry<String, String> entry : getExtra().entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OriginalPushMessage> CREATOR = new Creator<OriginalPushMessage>() {
        @Override
        public OriginalPushMessage createFromParcel(Parcel in) {
            return new OriginalPushMessage(in);
        }

        @Override
        public OriginalPushMessage[] newArray(int size) {
            return new OriginalPushMessage[size];
        }
    };
}
