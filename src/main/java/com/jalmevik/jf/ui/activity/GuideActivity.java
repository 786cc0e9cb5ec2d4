/*
 * Shows three full-screen guide images in a ViewPager and leaves the guide when the user swipes
 * left past the last page. The page listener keeps currentItem in step with the shown page, and
 * the touch listener compares where a finger went down and where it came up. On the last page, a
 * long enough leftward swipe opens LoginActivity when no user id is stored, and MainActivity
 * otherwise.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.jalmevik.jf.utils.StatusBarUtil;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {
	/**
	 * The page count and the last-page check in the touch listener both depend on this array, so
	 * its length must stay three unless the currentItem == 2 test changes with it.
	 */
	int[] pagesRes = {R.mipmap.guide_image1, R.mipmap.guide_image2, R.mipmap.guide_image3};
	private ViewPager viewPager;
	// 当前的ViewPagerpage
	private int currentItem = 0;

	@Override
	public int initContentView() {
		return R.layout.ac_guide;
	}

	@Override
	protected void setupComponent(ApplicationComponent appComponent) {

	}

	@Override
	protected void initUi() {
		viewPager = findViewById(R.id.guide_viewPager);
	}

	@Override
	protected void initData() {
		viewPager.setAdapter(new ViewPagerAdapter());
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setTranslucentForImageView(this,viewPager);
	}

	@Override
	protected void initListener() {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentItem = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			float startX;
			float endX;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://实现ViewPage界面的跳转
						startX = event.getX();
						break;
					case MotionEvent.ACTION_UP:
						endX = event.getX();
						WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
						Point outSize = new Point();
						wm.getDefaultDisplay().getSize(outSize);
						int scrWidth = outSize.x;
						if (currentItem == 2) {//界面ViewPage的最后一个界面
							// The swipe must go left by more than a sixth of the screen width,
							// using integer division: on a 1080-pixel screen the limit is 180, so
							// moving from x 900 to 600 (300 pixels) leaves the guide while a
							// 100-pixel drag does not.
							if (startX - endX > 0 && startX - endX > scrWidth / 6)//向左滑动,跳转到主页面
							{
								if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(GuideActivity.this))) {
									Intent intent=new Intent(GuideActivity.this, LoginActivity.class);
									// LoginActivity is given "SplashActivity" under "HandStream",
									// and this path does not finish the guide, unlike
									// goMainActivity.
									intent.putExtra("HandStream", "SplashActivity");
									startActivity(intent);
								} else
									goMainActivity();
							}
						}

						break;
				}
				// Returning false lets the ViewPager still receive the touch and scroll pages
				// itself.
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	public void goMainActivity() {

		startActivity(new Intent(GuideActivity.this, MainActivity.class));
		this.finish();
	}

	class ViewPagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			ImageView imageView = new ImageView(GuideActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(pagesRes[position]);
			// Each page object is the ImageView itself, which is why isViewFromObject can compare
			// by identity and destroyItem can cast the object back to a View to remove it.
			container.addView(imageView, 0);
			return imageView;
		}

		@Override
		public int getCount() {
			if (null != pagesRes) {
				return pagesRes.length;
			} else {
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
}
