/*
 * Stand-in for Matrix (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): holds the plugins and the issue listener and starts the plugins.
 * This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix;

import android.app.Application;

import com.tencent.matrix.plugin.DefaultPluginListener;
import com.tencent.matrix.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class Matrix {
    private final List<Plugin> plugins;

    private Matrix(List<Plugin> plugins) {
        this.plugins = plugins;
    }

    public static Matrix init(Matrix matrix) {
        return matrix;
    }

    public void startAllPlugins() {
        for (Plugin plugin : plugins) {
            plugin.start();
        }
    }

    public static class Builder {
        private final List<Plugin> plugins = new ArrayList<>();

        public Builder(Application application) {
        }

        public Builder patchListener(DefaultPluginListener listener) {
            return this;
        }

        public Builder plugin(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Matrix build() {
            return new Matrix(plugins);
        }
    }
}
