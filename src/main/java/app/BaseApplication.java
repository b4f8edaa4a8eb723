package app;

import android.app.Application;

import adconfig.AppOpenConfig;

/**
 * Application base that holds the ad configuration built in AppClass.onCreate.
 */
public abstract class BaseApplication extends Application {
    /**
     * Null until set, so readers must run after the application's onCreate.
     */
    public AppOpenConfig adConfig;
}
