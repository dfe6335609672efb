/*
 * Stand-in for the GrowingIO push SDK's command broadcast (GPush core); no registry that this build reaches serves
 * it. Type 1 registers (first argument: the push token), 2 unregisters.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.growingio.android.sdk.gpush.core.PushChannel;

import java.util.ArrayList;
import java.util.List;

public class GPushCommand implements Parcelable {
    private final int commandType;
    private final PushChannel pushChannel;
    private final List<String> commandArguments;

    public GPushCommand(int commandType, PushChannel pushChannel, List<String> commandArguments) {
        this.commandType = commandType;
        this.pushChannel = pushChannel;
        this.commandArguments = commandArguments == null ? new ArrayList<>() : commandArguments;
    }

    protected GPushCommand(Parcel in) {
        commandType = in.readInt();
        String channel = in.readString();
        pushChannel = channel == null ? null : PushChannel.valueOf(channel);
        commandArguments = in.createStringArrayList();
    }

    public int getCommandType() {
        return commandType;
    }

    public PushChannel getPushChannel() {
        return pushChannel;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commandType);
        dest.writeString(pushChannel == null ? null : pushChannel.name());
        dest.writeStringList(commandArguments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GPushCommand> CREATOR = new Creator<GPushCommand>() {
        @Override
        public GPushCommand createFromParcel(Parcel in) {
            return new GPushCommand(in);
        }

        @Override
        public GPushCommand[] newArray(int size) {
            return new GPushCommand[size];
        }
    };
}
