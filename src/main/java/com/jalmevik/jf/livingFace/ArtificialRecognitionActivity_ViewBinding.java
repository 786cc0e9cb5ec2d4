/*
 * Assigns the five view fields of ArtificialRecognitionActivity from the root view by id and type,
 * and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, so a missing id
 * or a wrong view type fails at bind time. The error message names the field, and no field is left
 * half-bound to fail later.
 */
package com.jalmevik.jf.livingFace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class ArtificialRecognitionActivity_ViewBinding implements Unbinder {
    private ArtificialRecognitionActivity target;

    public ArtificialRecognitionActivity_ViewBinding(ArtificialRecognitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArtificialRecognitionActivity_ViewBinding(ArtificialRecognitionActivity target, View source) {
        this.target = target;

        target.titleArtificial = Utils.findRequiredViewAsType(source, R.id.title_artificial, "field 'titleArtificial'", TitleBar.class);
        target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
        target.etCertIdNumber = Utils.findRequiredViewAsType(source, R.id.et_cert_id_number, "field 'etCertIdNumber'", EditText.class);
        target.ivCertIdcardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_cert_idcard_photo, "field 'ivCertIdcardPhoto'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ArtificialRecognitionActivity target = this.target;
        // A second unbind throws because the first one cleared target. The local copy lets the
        // fields be nulled after the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleArtificial = null;
        target.etCertName = null;
        target.etCertIdNumber = null;
        target.ivCertIdcardPhoto = null;
        target.btnSubmit = null;
    }
}
