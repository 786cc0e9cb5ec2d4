/*
 * Binds PropertyDialog's views from its window and routes clicks on close and OK to the dialog's
 * onClick. Both click listeners are ButterKnife's DebouncingOnClickListener. The clicked views are
 * kept so unbind can detach their listeners before clearing the fields.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import mylibrary.SpinKitView;

public class PropertyDialog_ViewBinding implements Unbinder {

    private PropertyDialog target;
    private View closeClickView;
    private View okClickView;

    public PropertyDialog_ViewBinding(PropertyDialog dialog) {
        // Uses the dialog window's decor view as the root. The window must already hold its
        // content, so this runs after setContentView.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public PropertyDialog_ViewBinding(PropertyDialog target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The view is fetched once and used twice: cast into the close field and given the click
        // listener. The message names both uses so that a missing id reports either one.
        View clickView = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(clickView, R.id.close, "field 'close'", TextView.class);
        this.closeClickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelview'", WheelView.class);
        target.loginPro = Utils.findRequiredViewAsType(source, R.id.login_pro, "field 'loginPro'", SpinKitView.class);
        // Reuses the clickView local for the OK button with the same steps as for close.
        clickView = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(clickView, R.id.ok, "field 'ok'", TextView.class);
        this.okClickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PropertyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a repeated unbind throw IllegalStateException.
            this.target = null;
            target.title = null;
            target.close = null;
            target.wheelview = null;
            target.loginPro = null;
            target.ok = null;
            // Removing the listeners stops the inner classes, which capture target, from keeping
            // the dialog reachable through its views.
            this.closeClickView.setOnClickListener(null);
            this.closeClickView = null;
            this.okClickView.setOnClickListener(null);
            this.okClickView = null;
        }
    }

}
