/*
 * Shows the details of one party member that arrive as a serializable intent extra. initUi binds
 * the annotated views, and initData then fills the title bar and each name/value row from the
 * bean. Because initData writes into the fields that the binding sets, it must run after initUi.
 */
package com.jalmevik.jf.ui.party;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.PartyMemberBean;
import com.jalmevik.jf.ui.unitWidget.NameValueItem;

/**
 * @description: 党员信息界面
 */

public class PartyMemberInfo extends PartyBaseActivity {
    @BindView(R.id.name)
    NameValueItem nameText;
    @BindView(R.id.idNo)
    NameValueItem idNoText;
    @BindView(R.id.gender)
    NameValueItem genderText;
    @BindView(R.id.pm_info_title)
    TitleBar title;
    @BindView(R.id.education)
    NameValueItem educationText;
    @BindView(R.id.nation)
    NameValueItem nationText;
    @BindView(R.id.hometown)
    NameValueItem hometownText;
    @BindView(R.id.join_date)
    NameValueItem joinDateText;
    @BindView(R.id.positive_date)
    NameValueItem posText;
    @BindView(R.id.building)
    NameValueItem buildingText;
    @BindView(R.id.to_this_date)
    NameValueItem toThisText;
    @BindView(R.id.hobby)
    NameValueItem hobbyText;
    @BindView(R.id.certificate)
    NameValueItem certificateText;
    @BindView(R.id.address)
    NameValueItem addressText;
    @BindView(R.id.phone)
    NameValueItem phoneText;
    @BindView(R.id.photo)
    ImageView imageView;

    /**
     * Set once in initData from the "partyMemberBean" extra. If that extra is absent,
     * getSerializableExtra returns null, and the first getter call below throws
     * NullPointerException.
     */
    private PartyMemberBean bean;

    @Override
    protected void initUi() {
        // ButterKnife finds the matching PartyMemberInfo_ViewBinding class and runs its
        // constructor on this activity, which fills every @BindView field.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        title.setTitle("党员信息");
        title.setBack(true);
        bean = (PartyMemberBean) getIntent().getSerializableExtra("partyMemberBean");

        nameText.setValue(bean.getPersonalName());

        idNoText.setValue(bean.getPersonalPerno());

        genderText.setValue(bean.getPersonalSex());

        educationText.setValue(bean.getEducationBackground());

        nationText.setValue(bean.getPersonalNation());

        hometownText.setValue(bean.getNativePlace());

        joinDateText.setValue(bean.getJoinDate());

        posText.setValue(bean.getPositiveDate());

        // The building, hobby and certificate rows always show an empty value here, rather than a
        // value from the bean.
        buildingText.setValue("");

        toThisText.setValue(bean.getTransferDate());

        hobbyText.setValue("");

        certificateText.setValue("");

        addressText.setValue(bean.getAddress());

        phoneText.setValue(bean.getContactNumber());
    }

    @Override
    public int initContentView() {
        return R.layout.activity_party_member_info;
    }
}
