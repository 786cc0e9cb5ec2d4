/*
 * Fills and clears the two view fields of CertificationTypeAc. Each view is looked up by id in the
 * given root view, or in the window's decor view when the one-argument constructor is used.
 */
package com.jalmevik.jf.certification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class CertificationTypeAc_ViewBinding implements Unbinder {
    private CertificationTypeAc target;

    public CertificationTypeAc_ViewBinding(CertificationTypeAc target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationTypeAc_ViewBinding(CertificationTypeAc target, View source) {
        this.target = target;

        target.titleCertification = Utils.findRequiredViewAsType(source, R.id.title_certification, "field 'titleCertification'", TitleBar.class);
        target.certWayRecyclerView = Utils.findRequiredViewAsType(source, R.id.cert_way_recycler_view, "field 'certWayRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CertificationTypeAc target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws, and the
        // activity's view fields become null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleCertification = null;
        target.certWayRecyclerView = null;
    }
}
