package com.jalmevik.jf.core;

import static org.junit.Assert.assertNotNull;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Store;
import start.AppDriver;

/** Test helpers of the core area: the app started to its main screen, texts and taps by text. */
final class CoreApp {
    static final String PASSWORD = "pass1234";

    private CoreApp() {
    }

    /** A new app process (AppDriver starts the app's static state fresh, as in one). */
    static AppDriver driver() {
        AppDriver app = new AppDriver();
        // agreement read and not the first run: the splash goes on to login or the main screen
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        return app;
    }

    /** A user of the stand-in living in cell C101 (阅海万家). */
    static Store.User user(AppDriver app, String phone) throws Exception {
        Store.User user = app.backend.store.byPhone(phone);
        if (user == null) {
            user = app.backend.store.addUser(phone, CrcUtil.MD5(PASSWORD));
        }
        user.cellId = "C101";
        user.cellName = "阅海万家";
        return user;
    }

    /**
     * From the launcher to the main screen: the splash loads the config and opens login, where
     * the user logs in. With no phone the login is skipped and the main screen opened as
     * IPActivity's 跳过 does.
     */
    static MainActivity main(AppDriver app, String phone) {
        app.launch(SplashActivity.class);
        assertNotNull(app.follow(20000));
        if (phone == null) {
            return app.launch(MainActivity.class);
        }
        MainActivity main = (MainActivity) app.login(phone, PASSWORD);
        app.waitFor(() -> SharedPreferencesUtils.getCellName(app.app) != null, 10000);
        return main;
    }

    /** The page shown for tab i of the main screen (FragmentPagerAdapter's tag). */
    static Fragment page(MainActivity main, int i) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + i);
    }

    /** Every text under the view, visible or not, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * True once every tile of a picture-only grid shows a loaded picture (its image or background)
     * with more than one opaque colour, its word on its shape, and no two tiles show the same.
     */
    static boolean worded(ViewGroup grid, int iconId) {
        List<Bitmap> seen = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView icon = grid.getChildAt(i).findViewById(iconId);
            Drawable shown = icon.getDrawable() != null ? icon.getDrawable() : icon.getBackground();
            if (!(shown instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap picture = ((BitmapDrawable) shown).getBitmap();
            Set<Integer> colours = new HashSet<>();
            for (int x = 0; x < picture.getWidth(); x++) {
                for (int y = 0; y < picture.getHeight(); y++) {
                    int colour = picture.getPixel(x, y);
                    if (Color.alpha(colour) == 255) {
                        colours.add(colour);
                    }
                }
            }
            if (colours.size() < 2 || seen.stream().anyMatch(picture::sameAs)) {
                return false;
            }
            seen.add(picture);
        }
        return grid.getChildCount() > 0;
    }

    /** The activity the app starts next, opened; null when it starts none. */
    static Activity next(AppDriver app) {
        return app.follow(3000);
    }

    static String startedClass(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static boolean fail(String message) {
        throw new AssertionError(message);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A page of a banner: the child of its pager (found by id) whose position passes the test. */
    static View bannerPage(View banner, int pagerId, java.util.function.IntPredicate position) {
        ViewGroup pager = pagerId == 0 ? (ViewGroup) ((ViewGroup) banner).getChildAt(0) : banner.findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (position.test(ReflectionHelpers.getField(child.getLayoutParams(), "position"))) {
                return child;
            }
        }
        throw new AssertionError("no such banner page");
    }
}
