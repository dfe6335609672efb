package config;

import com.lorroro.lib.utils.AppConfig2;

/**
 * Whether network bodies are logged (HttpClientManager); follows the build's debug flag.
 */
public final class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return AppConfig2.DEBUG;
    }
}
