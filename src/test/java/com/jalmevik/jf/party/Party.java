package com.jalmevik.jf.party;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Store;
import start.AppDriver;

/** Shared steps of the party tests: the app's start and login, dialogs, lists, the photo picker. */
final class Party {

    private Party() {
    }

    /**
     * Starts the app from its launcher (which loads the config) and logs in a user of the stand-in
     * with the given real name, ID number and cell (each may be null); returns the main screen.
     */
    static Activity start(AppDriver app, String phone, String realName, String idCard, String cellId) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.launch(SplashActivity.class);
        assertNotNull("the splash routes to login", app.follow(20000));
        Store.User user = app.backend.store.byPhone(phone);
        if (user == null) {
            try {
                user = app.backend.store.addUser(phone, CrcUtil.MD5("pass1234"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        user.realName = realName;
        user.idCard = idCard;
        user.cellId = cellId;
        Activity main = app.login(phone, "pass1234");
        assertNotNull(SharedPreferencesUtils.getJWT());
        return main;
    }

    static Dialog dialog(AppDriver app) {
        app.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Waits for the list to show at least n rows and taps row i. */
    static void tapRow(AppDriver app, RecyclerView list, int n, int i) {
        assertTrue(app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        app.tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Picks a photo through the picker the activity started (one image put in the device's
     * Pictures folder) and hands the picker's result back to the activity, as Android would.
     */
    static void pickPhoto(AppDriver app, Activity activity, String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent started = app.nextStarted();
        Activity picker = app.open(started);
        ListView list = findList(picker.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list, i, i);
            }
        }
        app.tap(findButton(picker.getWindow().getDecorView(), "完成"));
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findButton(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** What the stand-in answers for a GET, read the way any client would. */
    static JsonElement get(AppDriver app, String pathAndQuery) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(app.backend.url() + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
