/*
 * Gives PartyMemberInfo its views in the form ButterKnife expects. The constructor looks up each
 * view by id and stores it in the activity's package-private fields. unbind later clears those
 * fields so the activity no longer holds the views. Each instance can be unbound only once.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.NameValueItem;

public class PartyMemberInfo_ViewBinding implements Unbinder {
    private PartyMemberInfo target;

    public PartyMemberInfo_ViewBinding(PartyMemberInfo info) {
        // Uses the window's decor view as the root, so each id lookup searches the whole activity
        // layout.
        this(info, info.getWindow().getDecorView());
    }

    /**
     * Each lookup throws as soon as an id is missing or its view has the wrong class. The error
     * message names the quoted field, so a mismatch between the layout and this list fails here
     * rather than later as a null field.
     */
    public PartyMemberInfo_ViewBinding(PartyMemberInfo target, View source) {
        this.target = target;
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", NameValueItem.class);
        target.idNoText = Utils.findRequiredViewAsType(source, R.id.idNo, "field 'idNoText'", NameValueItem.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderText'", NameValueItem.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.pm_info_title, "field 'title'", TitleBar.class);
        target.educationText = Utils.findRequiredViewAsType(source, R.id.education, "field 'educationText'", NameValueItem.class);
        target.nationText = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nationText'", NameValueItem.class);
        target.hometownText = Utils.findRequiredViewAsType(source, R.id.hometown, "field 'hometownText'", NameValueItem.class);
        target.joinDateText = Utils.findRequiredViewAsType(source, R.id.join_date, "field 'joinDateText'", NameValueItem.class);
        target.posText = Utils.findRequiredViewAsType(source, R.id.positive_date, "field 'posText'", NameValueItem.class);
        target.buildingText = Utils.findRequiredViewAsType(source, R.id.building, "field 'buildingText'", NameValueItem.class);
        target.toThisText = Utils.findRequiredViewAsType(source, R.id.to_this_date, "field 'toThisText'", NameValueItem.class);
        target.hobbyText = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobbyText'", NameValueItem.class);
        target.certificateText = Utils.findRequiredViewAsType(source, R.id.certificate, "field 'certificateText'", NameValueItem.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", NameValueItem.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", NameValueItem.class);
        // The photo view is bound like the rows, but as a plain ImageView instead of a
        // NameValueItem.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field first means a second unbind call
        // finds null and throws IllegalStateException.
        PartyMemberInfo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Setting each field back to null drops the activity's references to its views once
            // binding ends.
            target.nameText = null;
            target.idNoText = null;
            target.genderText = null;
            target.title = null;
            target.educationText = null;
            target.nationText = null;
            target.hometownText = null;
            target.joinDateText = null;
            target.posText = null;
            target.buildingText = null;
            target.toThisText = null;
            target.hobbyText = null;
            target.certificateText = null;
            target.addressText = null;
            target.phoneText = null;
            target.imageView = null;
        }
    }
}
