/*
 * Drives the settings screen end to end for a user who is logged in: it opens from the mine tab's
 * 设置 row, clears the cache, checks for an update, opens both agreements and logs out. Each step
 * acts through AppDriver taps and reads its outcome from toasts, dialogs, started intents, stored
 * preferences or the backend Store. The steps run in this order on one screen, and the logout
 * comes last because it ends the session the earlier steps rely on.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.text;
import static com.jalmevik.jf.user.UserSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.mine.activity.SetActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import start.AppDriver;

/** 设置, from the mine tab's menu: cache, version check, agreements, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void cacheVersionAgreementsAndLogout() throws Exception {
        AppDriver app = new AppDriver();
        Store.User user = UserSupport.newUser(app, "secret1");
        MainActivity main = UserSupport.startLoggedIn(app, user, "secret1");
        Fragment mine = UserSupport.mineTab(app, main);
        // the cache holds just this file. Emptied whole: Glide keeps its disk cache folder there
        // when it starts in this app (it starts once per JVM, in the first test showing an image)
        empty(app.app.getCacheDir());
        Files.write(new File(app.app.getCacheDir(), "page.cache").toPath(), new byte[1536]);
        UserSupport.tapMenu(app, mine, "设置");
        SetActivity settings = (SetActivity) app.open(started(app, SetActivity.class));
        // Only the 1536-byte file is left in the cache, so the size shown is 1536 / 1024 = 1.5,
        // formatted with two decimals as 1.50KB.
        assertEquals("1.50KB", text(settings, R.id.cache_size));

        app.tap(settings, R.id.rl_al_use);
        // The clear row asks for confirmation first. The clearing finishes later, so the test
        // waits up to 10 s for its toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(app.waitFor(() -> "清理完成".equals(toast()), 10000));
        // An emptied cache shows a blank size, not 0KB.
        assertEquals("", text(settings, R.id.cache_size));

        // the installed version (2.0.0, code 1) is the configuration's APK_VERSION: no update
        assertEquals("版本2.0.0", text(settings, R.id.tv_version_information));
        app.tap(settings, R.id.rl_version_information);
        assertEquals("当前已经是最新版本", toast());
        // a configuration naming a higher code offers it
        SplashActivity.map.get("APK_VERSION").setGO_URL("2");
        app.tap(settings, R.id.rl_version_information);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("检测到新版本（2），是否立即更新？", shadowOf(update).getMessage().toString());

        app.tap(settings, R.id.user_agreement);
        // Only the page name at the end of push_url is checked, so the host part before it is free
        // to differ.
        assertTrue(started(app, WebActivity.class).getStringExtra("push_url").endsWith("/AppUserAgreement.html"));
        app.tap(settings, R.id.privacy_policy);
        assertTrue(started(app, WebActivity.class).getStringExtra("push_url").endsWith("/AppPrivacyAgreement.html"));

        app.tap(settings, R.id.btn_exit);
        // Exit opens a custom Dialog rather than an AlertDialog, so its confirm view is looked up
        // on the latest dialog.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.exist_confirm));
        Intent login = started(app, LoginActivity.class);
        // CLEAR_TASK makes the login screen replace the whole back stack, so back cannot return to
        // the signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SharedPreferencesUtils.getUserId(app.app));
        assertNull(SharedPreferencesUtils.getToken(app.app));
        // The local preferences are cleared at once, but the Store's token for the user clears
        // only when the logout request is answered, hence the wait of up to 20 s.
        assertTrue(app.waitFor(() -> user.token == null, 20000));
    }

    /**
     * Deletes depth first, so each subdirectory is emptied before its own delete (a non-empty
     * directory would not delete). dir itself is kept. If dir cannot be listed, listFiles gives
     * null and the loop throws NullPointerException.
     */
    private static void empty(File dir) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                empty(file);
            }
            file.delete();
        }
    }
}
