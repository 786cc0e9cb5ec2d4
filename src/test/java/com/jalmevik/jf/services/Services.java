package com.jalmevik.jf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowToast;

import backend.ServicesApi;
import start.AppDriver;

/** Reaches the services as a user does: the app's start, login, and a module tap on the main screen. */
final class Services {

    static final String PASSWORD = "pass1234";

    private Services() {
    }

    /** Starts the app (splash, which loads the configuration, then login) and returns the main screen. */
    static Activity start(AppDriver app, String phone) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.launch(SplashActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(app.waitFor(() -> (next[0] = app.nextStarted()) != null, 20000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        return app.login(phone, PASSWORD);
    }

    /** Taps the home tab's tile with this name and opens the screen it starts. */
    static Activity open(AppDriver app, Activity main, String tile) {
        app.tapTile(main, 0, tile);
        return app.follow(5000);
    }

    static ServicesApi backend(AppDriver app) {
        return ServicesApi.of(app.backend);
    }

    static boolean toast(AppDriver app, String text) {
        return app.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
