package com.jalmevik.jf.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.showNewsList.ShowNewsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;

/** The MVP sample's news list loads the latest news through its presenter and model. */
@RunWith(RobolectricTestRunner.class)
public class NewsListSampleTest {

    @Test
    public void refreshLoadsTheLatestNews() {
        AppDriver app = CoreApp.driver();
        ShowNewsListActivity sample = app.launch(ShowNewsListActivity.class);
        View list = sample.findViewById(R.id.recyclerview);
        // the list refreshes on open until the reply comes; a failed load would say 加载失败
        assertTrue(app.waitFor(() -> !(boolean) ReflectionHelpers.getField(list, "isRefreshing"), 20000));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
