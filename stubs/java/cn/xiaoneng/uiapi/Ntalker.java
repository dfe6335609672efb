/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng; no registry that this build reaches
 * serves it): no service chat runs, so there are no conversations and logging out has nothing to end; the chat
 * screen's settings and listeners are taken and no message is sent.
 */
package cn.xiaoneng.uiapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Ntalker {
    private static final BaseApi BASE = new BaseApi();
    private static final ExtendApi EXTEND = new ExtendApi();

    public static BaseApi getBaseInstance() {
        return BASE;
    }

    public static ExtendApi getExtendInstance() {
        return EXTEND;
    }

    public static class BaseApi {
        public void logout() {
        }
    }

    public static class ExtendApi {
        private final Conversation conversation = new Conversation();

        public Conversation conversation() {
            return conversation;
        }

        public Message message() {
            return new Message();
        }

        public ExtensionArea extensionArea() {
            return new ExtensionArea();
        }

        public Settings settings() {
            return new Settings();
        }

        public ChatHeadBar chatHeadBar() {
            return new ChatHeadBar();
        }

        public TitleBar titleBar() {
            return new TitleBar();
        }
    }

    public static class Message {
        public void sendCustomMsg(int type, String[] values) {
        }

        public void setOnCustomMsgListener(int type, int layoutId, OnCustomMsgListener listener) {
        }
    }

    public static class ExtensionArea {
        public void removeAll() {
        }

        public void addPlusFunction(EPlusFunctionType type) {
        }
    }

    public static class Settings {
        public void setHeadIconCircle(Context context, boolean circle) {
        }
    }

    public static class ChatHeadBar {
        public void setOnSendGoodsListener(XNSendGoodsBtnListener listener) {
        }
    }

    public static class TitleBar {
        public void setOnViewInflatedListener(XNTitleButtonListener listener) {
        }
    }

    public static class Conversation {
        /** The service conversations, one map per conversation; none without the SDK. */
        public List<Map<String, Object>> getList() {
            return new ArrayList<>();
        }
    }
}
