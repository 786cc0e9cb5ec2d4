/*
 * Looks up each of SetActivity's ten bound views by id in a source view, casts it to the field's
 * declared type and assigns it to that field. unbind later sets all of them to null and forgets
 * the activity. A view that is missing or of the wrong type makes the lookup throw, using the
 * quoted field name in the message.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Uses the window's decor view as the source, so it needs the content view to be set already or
   * the required lookups fail.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when R.id.tb_set is absent or not a
    // TitleBar.
    target.tbSet = Utils.findRequiredViewAsType(source, R.id.tb_set, "field 'tbSet'", TitleBar.class);
    target.rlAlUse = Utils.findRequiredViewAsType(source, R.id.rl_al_use, "field 'rlAlUse'", RelativeLayout.class);
    target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    target.tvVersionInformation = Utils.findRequiredViewAsType(source, R.id.tv_version_information, "field 'tvVersionInformation'", TextView.class);
    target.mTextCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mTextCacheSize'", TextView.class);
    target.ivVersionInformation = Utils.findRequiredViewAsType(source, R.id.iv_version_information, "field 'ivVersionInformation'", ImageView.class);
    target.rlVersionInformation = Utils.findRequiredViewAsType(source, R.id.rl_version_information, "field 'rlVersionInformation'", RelativeLayout.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    target.showAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'showAgreement'", RelativeLayout.class);
    target.showPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'showPolicy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tbSet = null;
    target.rlAlUse = null;
    target.rlAccountSecurity = null;
    target.tvVersionInformation = null;
    target.mTextCacheSize = null;
    target.ivVersionInformation = null;
    target.rlVersionInformation = null;
    target.btnExit = null;
    target.showAgreement = null;
    target.showPolicy = null;
  }
}
