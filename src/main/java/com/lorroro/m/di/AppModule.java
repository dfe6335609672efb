/*
 * Dagger module that passes the JApplication instance given to its constructor into the graph
 * through provideApp.
 */
package com.lorroro.m.di;

import com.lorroro.m.app.JApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    JApplication app;

    public AppModule(JApplication app) {
        this.app = app;
    }

    @Provides
    JApplication provideApp() {
        return app;
    }
}
