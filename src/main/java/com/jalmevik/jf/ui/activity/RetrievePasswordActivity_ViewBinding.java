/*
 * Connects the seven bound fields of RetrievePasswordActivity to views in its layout by id, and
 * clears them again when unbind is called.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.MessageEditText;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    private RetrievePasswordActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be found within the
     * activity's window.
     */
    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity retrievePasswordActivity) {
        this(retrievePasswordActivity, retrievePasswordActivity.getWindow().getDecorView());
    }

    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity
                                                                target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view
        // is not of the given class.
        target.mTbLocation = Utils.findRequiredViewAsType(source, R.id.tb_resetPwd, "field 'mTbLocation'", TitleBar.class);
        target.mGetResetCode = Utils.findRequiredViewAsType(source, R.id.get_reset_code, "field 'mGetResetCode'", MessageEditText.class);
        target.mResetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'mResetCode'", MessageEditText.class);
        target.mResetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'mResetPassword'", MessageEditText.class);
        target.mConfirmReset = Utils.findRequiredViewAsType(source, R.id.confirm_reset, "field 'mConfirmReset'", MessageEditText.class);
        target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
        target.mResetLayout = Utils.findRequiredViewAsType(source, R.id.reset_layout, "field 'mResetLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Allowed only once: the first call nulls target, so a second call throws. Clearing the
        // fields drops the activity's references to the views.
        RetrievePasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTbLocation = null;
        target.mGetResetCode = null;
        target.mResetCode = null;
        target.mResetPassword = null;
        target.mConfirmReset = null;
        target.mBtnReset = null;
        target.mResetLayout = null;
    }
}
