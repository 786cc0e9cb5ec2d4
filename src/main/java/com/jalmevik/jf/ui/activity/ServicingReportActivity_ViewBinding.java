/*
 * Binds the views of the ServicingReportActivity layout to the activity's fields and sends clicks
 * on four of them to the activity's onClick, then undoes both on unbind. The constructor finds
 * each view by id under a source view, casts it to the field's type, and keeps each clickable view
 * in a private field so unbind can later detach its listener. Each lookup's description string
 * names the field, and the method where one exists, for the error raised when the id is absent.
 * unbind may run only once, and the null target marks that it has already run.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;

public class ServicingReportActivity_ViewBinding implements Unbinder {
  private ServicingReportActivity target;

  /**
   * These four views are held only so that unbind can clear their click listeners; the target's
   * own fields are nulled separately.
   */
  private View xuanzeleibieView;

  private View ivBackView;

  private View tvTitleServicingView;

  private View tijiaoBaoxiuView;

  public ServicingReportActivity_ViewBinding(ServicingReportActivity target) {
    // By default the source is the window's decor view, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServicingReportActivity_ViewBinding(final ServicingReportActivity target, View source) {
    this.target = target;

    View view;
    target.mLeibieList = Utils.findRequiredViewAsType(source, R.id.leibie_list, "field 'mLeibieList'", NoSlidingListView.class);
    // The lookup and the cast are separate steps here because the same view both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.xuanzeleibie, "field 'mXuanzeleibie' and method 'onClick'");
    target.mXuanzeleibie = Utils.castView(view, R.id.xuanzeleibie, "field 'mXuanzeleibie'", TextView.class);
    xuanzeleibieView = view;
    // All four listeners call the same target.onClick, so the activity must tell the clicks apart
    // by view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_servicing, "field 'mTvTitleServicing' and method 'onClick'");
    target.mTvTitleServicing = Utils.castView(view, R.id.tv_title_servicing, "field 'mTvTitleServicing'", TextView.class);
    tvTitleServicingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound to fields only and get no listeners.
    target.mXiaoqu = Utils.findRequiredViewAsType(source, R.id.xiaoqu, "field 'mXiaoqu'", TextView.class);
    target.mLouhao = Utils.findRequiredViewAsType(source, R.id.louhao, "field 'mLouhao'", EditText.class);
    target.mDanyuan = Utils.findRequiredViewAsType(source, R.id.danyuan, "field 'mDanyuan'", EditText.class);
    target.mMenpaihao = Utils.findRequiredViewAsType(source, R.id.menpaihao, "field 'mMenpaihao'", EditText.class);
    target.mNeirongmiaoshu = Utils.findRequiredViewAsType(source, R.id.neirongmiaoshu, "field 'mNeirongmiaoshu'", EditText.class);
    target.mXingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'mXingming'", EditText.class);
    target.mDianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'mDianhua'", EditText.class);
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'mPhotoList'", NoSlidingGridView.class);
    view = Utils.findRequiredView(source, R.id.tijiao_baoxiu, "field 'mTijiaoBaoxiu' and method 'onClick'");
    target.mTijiaoBaoxiu = Utils.castView(view, R.id.tijiao_baoxiu, "field 'mTijiaoBaoxiu'", Button.class);
    tijiaoBaoxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before any clearing, so a second call throws instead of
    // running again.
    ServicingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeibieList = null;
    target.mXuanzeleibie = null;
    target.mIvBack = null;
    target.mTvTitleServicing = null;
    target.mXiaoqu = null;
    target.mLouhao = null;
    target.mDanyuan = null;
    target.mMenpaihao = null;
    target.mNeirongmiaoshu = null;
    target.mXingming = null;
    target.mDianhua = null;
    target.mPhotoList = null;
    target.mTijiaoBaoxiu = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity.
    xuanzeleibieView.setOnClickListener(null);
    xuanzeleibieView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleServicingView.setOnClickListener(null);
    tvTitleServicingView = null;
    tijiaoBaoxiuView.setOnClickListener(null);
    tijiaoBaoxiuView = null;
  }
}
