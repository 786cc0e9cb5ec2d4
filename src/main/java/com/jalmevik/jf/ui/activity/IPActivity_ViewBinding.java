/*
 * Connects IPActivity's annotated fields and click handler to views in its layout. The constructor
 * looks up each view by id and fails if one is missing or of the wrong type. It gives both buttons
 * a debouncing listener that forwards to the activity's onClick, and keeps those two views so
 * unbind can detach the listeners. unbind clears the fields and listeners and may run only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

@SuppressWarnings("ALL")
public class IPActivity_ViewBinding implements Unbinder {
    private IPActivity target;

    private View view70b8;
    private View view84ae;

    public IPActivity_ViewBinding(IPActivity target) {
        // The one-argument form searches the window's decor view, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public IPActivity_ViewBinding(final IPActivity target, View source) {
        this.target = target;

        View view;
        target.mEditIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'mEditIp'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_ip, "field 'mButtonIp' and method 'onClick'");
        target.mButtonIp = Utils.castView(view, R.id.button_ip, "field 'mButtonIp'", Button.class);
        view70b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'onClick'");
        target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", Button.class);
        view84ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IPActivity target = this.target;
        // A second unbind throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditIp = null;
        target.mButtonIp = null;
        target.mSkip = null;

        view70b8.setOnClickListener(null);
        view70b8 = null;
        view84ae.setOnClickListener(null);
        view84ae = null;
    }
}
