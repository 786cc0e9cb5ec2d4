/*
 * Registers a floating or probationary party member through PartyFloatingMemberActivity, opened
 * from a home tile. The form is then checked under the list of own registrations. The test fills
 * the form row by row and presses submit after each gap to check the validation toasts in turn. A
 * community is picked through CommunityActivity's result, and a photo is added last. The helpers
 * find each row's inner field, drive the wheel and date dialogs, and follow the screen a tile
 * starts.
 */
package com.jalmevik.jf.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.PartyFloatingMemberActivity;
import com.jalmevik.jf.ui.activity.PartyRegistListActivity;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/**
 * A floating or probationary member registers (PartyFloatingMemberActivity) from a module
 * tile, and sees the registration under 我的注册 (PartyRegistListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingMemberTest {

    /** Taps the home tab's tile with this name and opens the screen it starts. */
    private static Activity module(AppDriver app, Activity main, String tile) {
        // Waits up to 20 s for the started screen, since tiles may load before opening it.
        app.tapTile(main, 0, tile);
        return app.follow(20000);
    }

    /**
     * Each form row wraps its input in a child with id text_value, so the row id alone picks the
     * field.
     */
    private static void type(Activity form, int row, String value) {
        ((EditText) form.findViewById(row).findViewById(R.id.text_value)).setText(value);
    }

    /**
     * Reads the dialog title before OK closes the dialog and returns it, so a caller can check
     * which wheel the row opened.
     */
    private static String choose(AppDriver app, Activity form, int row, int item) {
        app.tap(form, row);
        Dialog dialog = Party.dialog(app);
        ((WheelView) dialog.findViewById(R.id.area_wheel)).setCurrentItem(item);
        String title = ((TextView) dialog.findViewById(R.id.area_title)).getText().toString();
        app.tap(dialog.findViewById(R.id.area_ok));
        return title;
    }

    private static void today(AppDriver app, Activity form, int row) {
        app.tap(form, row);
        // Submits the date picker as it opened, without moving it.
        app.tap(Party.dialog(app).findViewById(R.id.btn_picker_submit));
    }

    @Test
    public void registersAndListsTheRegistration() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = Party.start(app, "13700000501", null, null, null);
        Activity form = module(app, main, "预备党员");
        assertEquals(PartyFloatingMemberActivity.class, form.getClass());

        app.tap(form, R.id.submit_btn);
        // The empty name is the first check, so it is reported before any other empty field.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name_d, "刘洋");
        choose(app, form, R.id.text_sex, 1);
        choose(app, form, R.id.text_nation, 0);
        today(app, form, R.id.born_date);
        assertEquals("文化程度", choose(app, form, R.id.mandarin_degree, 2));
        type(form, R.id.id_cart_text, "640106199201011230");
        app.tap(form, R.id.submit_btn);
        // This ID number is refused and the next, differing only in its last character, is
        // accepted.
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.id_cart_text, "640106199201011237");
        choose(app, form, R.id.is_formal, 2);
        today(app, form, R.id.join_party_date);

        app.tap(form, R.id.belong_community);
        Intent community = app.nextStarted();
        assertEquals(CommunityActivity.class.getName(), community.getComponent().getClassName());
        // The picker is started with code 44 as an extra, and its result comes back under request
        // code 44.
        assertEquals(44, community.getIntExtra("code", 0));
        // CommunityActivity answers a pick with setResult(code, {cell_id, cell_name})
        shadowOf(form).receiveResult(community, 44, new Intent().putExtra("cell_id", "C104").putExtra("cell_name", "丰庆家园"));
        type(form, R.id.belong_address, "宁夏银川市金凤区丰庆家园5号楼");
        type(form, R.id.member_phone, "13700000501");
        type(form, R.id.connect_people, "王建国");
        type(form, R.id.connect_number, "1390951");
        type(form, R.id.member_experience, "参加社区志愿服务");
        app.tap(form, R.id.submit_btn);
        // The seven-digit contact number is refused as a phone number.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.connect_number, "13909510001");
        app.tap(form, R.id.submit_btn);
        // The photo is checked last, after every text and choice field passes.
        assertEquals("请上传相关照片", ShadowToast.getTextOfLatestToast());

        app.tap(form, R.id.certificate_img);
        Party.pickPhoto(app, form, "front.jpg");
        ImageView photo = form.findViewById(R.id.certificate_img);
        assertTrue(app.waitFor(() -> photo.getDrawable() != null, 10000));
        app.tap(form, R.id.submit_btn);
        // A successful submit finishes the form; the toast is read only after that.
        assertTrue(app.waitFor(form::isFinishing, 10000));
        assertEquals("注册成功了", ShadowToast.getTextOfLatestToast());

        Activity mine = module(app, main, "我的注册");
        assertEquals(PartyRegistListActivity.class, mine.getClass());
        ListView list = mine.findViewById(R.id.my_party_list);
        assertTrue(app.waitFor(() -> list.getAdapter() != null, 10000));
        // Exactly one registration is listed, showing it as under review with the chosen type and
        // community.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(mine).containsAll(java.util.Arrays.asList(
                "刘洋", "审核中", "党员类型:预备党员", "所属小区:丰庆家园")));
    }
}
