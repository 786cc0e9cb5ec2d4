/*
 * Connects LoginFragment to its layout. The constructor finds each view by id in source, casts it
 * to the field's type, assigns it on the target, and gives the seven clickable views a debouncing
 * listener that calls target.onClick. Those seven views are also kept here so unbind can remove
 * their listeners. unbind clears the target's view fields and the listeners, and a second call
 * throws IllegalStateException, so each instance is built once and unbound at most once.
 */
package com.jalmevik.jf.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private LoginFragment target;

  /**
   * These view references exist only so unbind can detach the click listeners. login_button has no
   * fragment field, so viewLoginButton is its only reference.
   */
  private View viewEditForgetPassword;

  private View viewChangeLoginWay;

  private View viewIvFirstLoginWay;

  private View viewLoginButton;

  private View viewWatchPassword;

  private View viewGetLoginCode;

  private View viewIvSecondLoginWay;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with an exception if the id is missing from source or the view
    // has another type, and the quoted text names the field and method in that message.
    target.mLoginEdt1 = Utils.findRequiredViewAsType(source, R.id.login_edt1, "field 'mLoginEdt1'", MessageEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_forget_password, "field 'mEditForgetPassword' and method 'onClick'");
    target.mEditForgetPassword = Utils.castView(view, R.id.edit_forget_password, "field 'mEditForgetPassword'", TextView.class);
    viewEditForgetPassword = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, then passes
    // the tapped view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMessagePassword = Utils.findRequiredViewAsType(source, R.id.message_password, "field 'mMessagePassword'", EditText.class);
    target.enterVerifyCode = Utils.findRequiredViewAsType(source, R.id.enter_verify_code, "field 'enterVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_login_way, "field 'changeLoginWay' and method 'onClick'");
    target.changeLoginWay = Utils.castView(view, R.id.change_login_way, "field 'changeLoginWay'", TextView.class);
    viewChangeLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineLoginByPassword = Utils.findRequiredViewAsType(source, R.id.line_login_by_password, "field 'lineLoginByPassword'", LinearLayout.class);
    target.lineLoginByCode = Utils.findRequiredViewAsType(source, R.id.line_login_by_code, "field 'lineLoginByCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.watch_password, "field 'watchPassword' and method 'onClick'");
    target.watchPassword = Utils.castView(view, R.id.watch_password, "field 'watchPassword'", ImageView.class);
    viewWatchPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_login_way, "field 'ivFirstLoginWay' and method 'onClick'");
    target.ivFirstLoginWay = Utils.castView(view, R.id.iv_first_login_way, "field 'ivFirstLoginWay'", ImageView.class);
    viewIvFirstLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second_login_way, "field 'ivSecondLoginWay' and method 'onClick'");
    target.ivSecondLoginWay = Utils.castView(view, R.id.iv_second_login_way, "field 'ivSecondLoginWay'", ImageView.class);
    viewIvSecondLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.getCodePhoneEdit = Utils.findRequiredViewAsType(source, R.id.get_code_phone, "field 'getCodePhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_login_code, "field 'getCodeButton' and method 'onClick'");
    target.getCodeButton = Utils.castView(view, R.id.get_login_code, "field 'getCodeButton'", Button.class);
    viewGetLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up only to attach the listener; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Reading the target into a local and clearing the field first makes any second unbind fail
    // here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the fragment is null, so fragment code that runs later and
    // reads them would find no view.
    target.mLoginEdt1 = null;
    target.mEditForgetPassword = null;
    target.mMessagePassword = null;
    target.enterVerifyCode = null;
    target.changeLoginWay = null;
    target.lineLoginByPassword = null;
    target.lineLoginByCode = null;
    target.watchPassword = null;
    target.ivFirstLoginWay = null;
    target.ivSecondLoginWay = null;
    target.getCodePhoneEdit = null;
    target.getCodeButton = null;

    // Removing each listener stops these views from keeping a reference that reaches the fragment
    // through target.onClick.
    viewEditForgetPassword.setOnClickListener(null);
    viewEditForgetPassword = null;
    viewChangeLoginWay.setOnClickListener(null);
    viewChangeLoginWay = null;
    viewWatchPassword.setOnClickListener(null);
    viewWatchPassword = null;
    viewIvFirstLoginWay.setOnClickListener(null);
    viewIvFirstLoginWay = null;
    viewIvSecondLoginWay.setOnClickListener(null);
    viewIvSecondLoginWay = null;
    viewGetLoginCode.setOnClickListener(null);
    viewGetLoginCode = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
  }
}
