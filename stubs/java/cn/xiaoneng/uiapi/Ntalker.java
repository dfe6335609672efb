/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng; no registry that this build reaches
 * serves it): no service chat runs, so there are no conversations and logging out has nothing to end.
 */
package cn.xiaoneng.uiapi;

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
    }

    public static class Conversation {
        /** The service conversations, one map per conversation; none without the SDK. */
        public List<Map<String, Object>> getList() {
            return new ArrayList<>();
        }
    }
}
