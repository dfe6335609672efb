/*
 * Base broadcast receiver that turns incoming intents into IPushReceiver callbacks for subclasses.
 * onReceive looks first for a GPushCommand extra and then for an OriginalPushMessage extra, each
 * stored under its class's simple name. It routes whichever it finds to a switch on that object's
 * numeric type. Because onReceive is final, subclasses react only through the callbacks
 * onRegister, onUnregister and onNotificationMessageClicked.
 */
package com.growingio.android.sdk.gpush.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.gpush.core.message.GPushCommand;
import com.growingio.android.sdk.gpush.core.message.OriginalPushMessage;

public abstract class GPushMessageReceiver extends BroadcastReceiver implements IPushReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.growingio.push.intent.action.MESSAGE";

    private void onPushCommand(Context context, @NonNull GPushCommand pushCommand) {
        switch (pushCommand.getCommandType()) {
            // register
            case 1:
                // Type 1 calls onRegister with the command's channel and its first argument; with
                // an empty argument list, no callback happens.
                if (pushCommand.getCommandArguments().size() > 0) {
                    onRegister(context, pushCommand.getPushChannel(), pushCommand.getCommandArguments().get(0));
                }
                break;
            // unregister
            case 2:
                onUnregister(context);
                break;
            // invalid
            case -1:
            default:
                break;
        }
    }

    private void onPushMessage(Context context, @NonNull OriginalPushMessage pushMessage) {
        // Only type 3 produces a callback; types 1 and 2 and any unknown value are dropped.
        switch (pushMessage.getMessageType()) {
            // notification clicked
            case 3:
                onNotificationMessageClicked(context, pushMessage);
                break;
            case 1:
            case 2:
            default:
                break;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GPushCommand pushCommand = intent.getParcelableExtra(GPushCommand.class.getSimpleName());
        // A command takes priority: when an intent carries both extras, the message is ignored.
        if (pushCommand != null) {
            onPushCommand(context, pushCommand);
            return;
        }

        OriginalPushMessage pushMessage = intent.getParcelableExtra(OriginalPushMessage.class.getSimpleName());
        if (pushMessage != null) {
            onPushMessage(context, pushMessage);
        }
    }
}
