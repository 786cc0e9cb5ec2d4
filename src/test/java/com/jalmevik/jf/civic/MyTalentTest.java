/*
 * Walks the add form's checks in the order it reports them: name, phone, free time, front ID
 * photo, back ID photo. The head photo goes through the system pick and crop flow and each ID card
 * photo through the photo picker. After the first submission the test reloads the user's list,
 * reads what the backend stored for the community, then edits the entry from its head photo and
 * checks the list again.
 */
package com.jalmevik.jf.civic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.activity.AddCommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.MyCommunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/** My community talents, adding one (head photo, ID card photos) and editing it. */
@RunWith(RobolectricTestRunner.class)
public class MyTalentTest {

    /**
     * JUnit creates a new instance per test method, so the driver is not shared between tests.
     */
    private final Civic civic = new Civic();

    /**
     * Every commit here follows other taps closely, so it first waits long enough that the form
     * does not drop the tap as a repeated click.
     */
    private void commit(AddCommunityPeopleActivity form) {
        civic.later();
        civic.tap(form, R.id.btn_acp_commit);
    }

    /** An ID card photo from the gallery through the photo picker. */
    private void idCard(AddCommunityPeopleActivity form, int slot) {
        // Tapping the image slot starts the photo picker, which pickPhotos captures and answers
        // with the first gallery photo.
        civic.tap(form, slot);
        civic.pickPhotos(form, 1);
        assertTrue(civic.waitFor(() -> ((ImageView) form.findViewById(slot)).getDrawable() != null));
    }

    /**
     * Builds a new row view for the position with no recycled view and reads one text from it, so
     * it sees the adapter's current data even when the row is not laid out.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void addAndEditMyTalent() {
        // Written into the public Pictures folder before the form opens, so the file URI handed
        // back for 相册 points at a real image.
        File head = Civic.galleryPhoto("head.png", 0xaa7744);
        Activity main = civic.start("13900007001", "C105", "金凤花园");
        CommunityPeopleActivity people = (CommunityPeopleActivity) civic.module(main, 1, "社区能人");
        civic.tap(people, R.id.iv_ac_add_in);
        MyCommunityActivity mine = (MyCommunityActivity) civic.follow();
        ListView list = mine.findViewById(R.id.lv_my_community);
        assertTrue(AppDriver.texts(mine).contains("我的社区能人"));
        civic.tap(mine, R.id.iv_mc_add);
        AddCommunityPeopleActivity form = (AddCommunityPeopleActivity) civic.follow();

        commit(form);
        assertTrue(civic.waitForToast("请填写姓名"));
        civic.type(form, R.id.et_acp_name, "刘芳");
        civic.tap(form, R.id.rb_acp_female);
        // Ten digits, one short of a mobile number, so the phone check fails.
        civic.type(form, R.id.et_acp_phone, "1390000700");
        commit(form);
        assertTrue(civic.waitForToast("请输入正确的手机号"));
        civic.type(form, R.id.et_acp_phone, "13900007001");
        civic.type(form, R.id.et_acp_duty, "小学教师");
        civic.type(form, R.id.et_acp_skill, "作业辅导");
        civic.type(form, R.id.et_acp_detail, "周末可以帮邻居家孩子辅导功课");
        commit(form);
        assertTrue(civic.waitForToast("请选择闲余时间"));
        civic.tap(form, R.id.tv_acp_week6);
        civic.tap(form, R.id.tv_acp_week7);
        commit(form);
        assertTrue(civic.waitForToast("请上传身份证正面照片"));

        // 更换头像 → 相册 → the system's crop
        civic.tap(form, R.id.tv_acp_edit);
        civic.tapInDialog("相册");
        Intent pick = civic.started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request with the gallery file's URI; the form then starts the system
        // crop action, which is answered with a 30 by 30 bitmap in the data extra.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(head)));
        Intent crop = civic.started();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        idCard(form, R.id.iv_acp_idcard);
        commit(form);
        assertTrue(civic.waitForToast("请上传身份证反面照片"));
        idCard(form, R.id.iv_acp_idcard2);
        commit(form);
        assertTrue(civic.waitForToast("提交成功"));
        // A successful submit finishes the form, so the list screen has to be brought back to the
        // front by hand.
        assertTrue(form.isFinishing());

        // back on my list, which reloads
        civic.comeBack(mine);
        // comeBack pauses and resumes the list screen so that it reloads, and the single row must
        // be the talent just added.
        assertTrue(civic.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("刘芳", row(list, 0, R.id.iv_mc_name));
        assertEquals("空闲时间：周六,周日", row(list, 0, R.id.iv_cw_time));
        JsonObject stored = civic.backend("/appfhadminserver/getAppcommunitylist.do", "CELL_ID", "C105")
                .getAsJsonArray("shequnengrenlist").get(0).getAsJsonObject();
        // The female radio button is stored as SEX "2", and each of the three images is saved
        // under the upload prefix.
        assertEquals("2", stored.get("SEX").getAsString());
        for (String image : new String[]{"PHOTO", "IDCARD_IMG1", "IDCARD_IMG2"}) {
            assertTrue(image, stored.get(image).getAsString().startsWith("civic/upload/"));
        }

        // tapping the photo edits the entry
        civic.app.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_mc_head_photo));
        AddCommunityPeopleActivity edit = (AddCommunityPeopleActivity) civic.follow();
        assertTrue(AppDriver.texts(edit).contains("编辑信息"));
        assertEquals("刘芳", Civic.text(edit, R.id.et_acp_name));
        // The location field comes from the community set at login, C105 named 金凤花园.
        assertEquals("金凤花园", Civic.text(edit, R.id.et_acp_location));
        civic.type(edit, R.id.et_acp_skill, "作业辅导、书法");
        commit(edit);
        assertTrue(civic.waitForToast("提交成功"));
        civic.comeBack(mine);
        // The new skill text only shows after the list reloads on resume, so the test waits for
        // it.
        assertTrue(civic.waitFor(() -> "擅长方向：作业辅导、书法".equals(row(list, 0, R.id.iv_mc_skill))));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
