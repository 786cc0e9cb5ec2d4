package com.jalmevik.jf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;
import start.AppDriver;

/** What the user-area tests share: fresh phone numbers, typing, toasts, dialogs, the mine tab. */
final class UserSupport {

    private static final AtomicInteger PHONES = new AtomicInteger();

    private UserSupport() {
    }

    /**
     * A phone number no other test uses: the stand-in is shared by every test of the JVM, and the
     * other areas' tests use fixed numbers (139000xxxxx, 1391xxxxxxx, 1392xxxxxxx, 137xxxxxxxx),
     * so these come from 1395xxxxxxx.
     */
    static String newPhone() {
        return String.format("1395%07d", PHONES.incrementAndGet());
    }

    /** A user of the stand-in, made as a registration would (MD5 of the password, a community). */
    static Store.User newUser(AppDriver app, String password) {
        try {
            Store.User user = app.backend.store.addUser(newPhone(), CrcUtil.MD5(password));
            user.cellId = "C102";
            user.cellName = app.backend.store.cellName("C102");
            return user;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types into an EditText, or into the text field of a MessageEditText. */
    static void type(View view, String text) {
        EditText edit = view instanceof EditText ? (EditText) view : view.findViewById(R.id.message_edit_text);
        edit.setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the dialog shown last (e.g. the LoadingDialog's message). */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The next started activity, checked to be of the given class. */
    static Intent started(AppDriver app, Class<? extends Activity> type) {
        Intent intent = app.nextStarted();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A later start of the app with this user logged in through the login screen: the splash loads
     * the configuration and opens the main screen.
     */
    static MainActivity startLoggedIn(AppDriver app, Store.User user, String password) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.login(user.phone, password).finish();
        app.launch(SplashActivity.class);
        return (MainActivity) app.follow(20000);
    }

    /** A later start of the app with nobody logged in: the splash opens the login, which is left. */
    static MainActivity startLoggedOut(AppDriver app) {
        PreferenceManager.getDefaultSharedPreferences(app.app).edit().putInt("version", 1).apply();
        SharedPreferencesUtils.setReadDate(app.app, "2026-12-17");
        app.launch(SplashActivity.class);
        app.follow(20000).finish();
        return app.launch(MainActivity.class);
    }

    /** Opens the "mine" tab (tab 3) and returns its fragment once its profile request is answered. */
    static Fragment mineTab(AppDriver app, MainActivity main) {
        app.tap(main, R.id.main_tab_mine);
        Fragment mine = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + 3);
        // the pager scrolls to the tab as the screen is drawn
        View pager = main.findViewById(R.id.main_pager);
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        app.waitFor(() -> {
            main.getWindow().getDecorView().draw(canvas);
            return mine.getView().getLeft() == pager.getScrollX();
        }, 5000);
        return mine;
    }

    /** Taps the row of the mine tab's menu that has this title. */
    static void tapMenu(AppDriver app, Fragment mine, String title) {
        RecyclerView menu = mine.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(text(row.itemView, R.id.text_mine_item))) {
                app.tap(row.itemView);
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    static ViewPager pager(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void grant(AppDriver app, String permission) {
        shadowOf(app.app).grantPermissions(permission);
    }
}
