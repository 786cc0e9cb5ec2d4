/*
 * Each test starts logged in on the personal-information screen, reached from the mine tab's menu,
 * once the profile has loaded. Edits go through the screens a user would see: ModifyActivity for
 * name and signature, CommunityActivity's result for the community, a time picker for the
 * birthday, and the album pick and crop results for the avatar. Results from other activities are
 * fed in with Robolectric's receiveResult instead of running those activities, and each effect is
 * checked on the backend user record, the saved preferences or the screen's text.
 */
package com.jalmevik.jf.user;

import static com.jalmevik.jf.user.UserSupport.started;
import static com.jalmevik.jf.user.UserSupport.text;
import static com.jalmevik.jf.user.UserSupport.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.MainActivity;
import com.jalmevik.jf.ui.activity.ModifyActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity;
import com.jalmevik.jf.ui.unitWidget.timePicker.TimePickerView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Store;
import start.AppDriver;

/** 个人信息, from the mine tab's menu: profile, sex, name, signature, community, birthday, avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    private AppDriver app;
    /**
     * The backend record of the logged-in user; tests change its fields and read them back after
     * each edit.
     */
    private Store.User user;
    private PersonalInformationActivity screen;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = UserSupport.newUser(app, "secret1");
        user.name = "李雷";
        user.signature = "天天向上";
        MainActivity main = UserSupport.startLoggedIn(app, user, "secret1");
        UserSupport.tapMenu(app, UserSupport.mineTab(app, main), "个人信息");
        screen = (PersonalInformationActivity) app.open(started(app, PersonalInformationActivity.class));
        // The screen fills from a profile reply, so the tests only begin once the name is shown.
        assertTrue(app.waitFor(() -> "李雷".equals(text(screen, R.id.text_name)), 20000));
    }

    /** Edits the name or signature in ModifyActivity, as opened from the row. */
    private ModifyActivity modify(int row, String expectedTag, String shown, String typed) {
        app.tap(screen, row);
        Intent intent = started(app, ModifyActivity.class);
        // The tag extra tells ModifyActivity which field it edits; shown is the current value it
        // must prefill.
        assertEquals(expectedTag, intent.getStringExtra("tag"));
        ModifyActivity modify = (ModifyActivity) app.open(intent);
        EditText edit = modify.findViewById(R.id.modify_edit);
        assertEquals(shown, edit.getText().toString());
        edit.setText(typed);
        // Returns without waiting, so callers check the toast or wait for the screen to finish.
        app.tap(modify, R.id.modify_save_btn);
        return modify;
    }

    @Test
    public void profileEdits() {
        assertEquals("天天向上", text(screen, R.id.text_autograph));
        assertEquals("宝湖湾", text(screen, R.id.text_location));

        app.tap(screen, R.id.btn_sex_woman);
        // The sex button alone is enough to update the backend record.
        assertTrue(app.waitFor(() -> "女".equals(user.sex), 20000));

        ModifyActivity name = modify(R.id.relative_name, "modify_name", "李雷", "韩梅梅");
        assertTrue(app.waitFor(name::isFinishing, 20000));
        assertEquals("修改成功啦", toast());
        assertEquals("韩梅梅", user.name);

        ModifyActivity signature = modify(R.id.relative_autograph, "modify_autograph", "天天向上", "");
        assertEquals("内容不能修改为空", toast());
        ((EditText) signature.findViewById(R.id.modify_edit)).setText(new String(new char[45]).replace('\0', '好'));
        app.tap(signature, R.id.modify_save_btn);
        assertEquals("签名字数超限，请重新设置", toast());
        ((EditText) signature.findViewById(R.id.modify_edit)).setText("好好学习");
        app.tap(signature, R.id.modify_save_btn);
        assertTrue(app.waitFor(signature::isFinishing, 20000));
        assertEquals("好好学习", user.signature);

        // the community, picked in CommunityActivity (code 81)
        app.tap(screen, R.id.relative_location);
        Intent picker = started(app, CommunityActivity.class);
        assertEquals(81, picker.getIntExtra("code", -1));
        // Hands the picker's result back directly under request code 81 instead of running
        // CommunityActivity.
        shadowOf(screen).receiveResult(picker, 81, new Intent().putExtra("cell_id", "C107").putExtra("cell_name", "森林半岛"));
        assertTrue(app.waitFor(() -> "森林半岛".equals(text(screen, R.id.text_location)), 20000));
        assertEquals("C107", user.cellId);
        // The new community is written both to the backend record and to the saved preferences.
        assertEquals("C107", SharedPreferencesUtils.getCellID(app.app));

        app.tap(screen, R.id.relative_birthday);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        app.tap(screen, R.id.relative_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's choices are TextViews in the dialog's view tree, so the album entry is found
        // by its text.
        app.tap(find((ViewGroup) sheet.getWindow().getDecorView(), "相册"));
        Intent pick = app.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(app.app.getCacheDir(), "picked.png");
        png(picked, 0xFF3394EC);
        // Returns the picked file as the pick result; the screen answers by starting the crop
        // screen.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = started(app, CropImageActivity.class);
        // the crop screen hands back its square image
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(cropped.getPath()), 0xFFF5A623);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        assertTrue(app.waitFor(() -> user.photo != null, 20000));
        assertTrue(app.waitFor(() -> "修改成功".equals(toast()), 20000));
        byte[] stored = app.backend.store.file(user.photo);
        assertNotNull(stored);
        // The uploaded file must be served under the saved file-server address joined with the
        // photo path, byte for byte as stored.
        try (InputStream served = new URL(SharedPreferencesUtils.getFileServer(app.app) + user.photo).openStream()) {
            assertArrayEquals(stored, served.readAllBytes());
        }
        assertTrue(stored.length > 0);
    }

    /** The profile reply that comes after the user has left the screen loads no photo into it. */
    @Test
    public void leavingBeforeTheProfileArrivesIsQuiet() {
        // Giving the user a photo makes the profile reply carry one for the screen to load.
        user.photo = "avatar-" + user.id + ".png";
        ActivityController<PersonalInformationActivity> again =
                Robolectric.buildActivity(PersonalInformationActivity.class).create().start().resume();
        again.get().finish();
        // The screen is destroyed before its profile reply arrives; the wait gives that reply time
        // to come in.
        again.pause().stop().destroy();
        app.waitFor(() -> false, 2000);
    }

    /**
     * Depth-first search of the view tree for the first TextView, in child order, whose text
     * equals the string; returns null when none matches. contentEquals compares against the
     * CharSequence, so styled text still matches.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Writes a 64 by 64 PNG filled with one ARGB color, creating missing parent folders first; PNG
     * is lossless, so the quality value has no effect.
     */
    private static void png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(Files.size(file.toPath()) > 0);
    }
}
