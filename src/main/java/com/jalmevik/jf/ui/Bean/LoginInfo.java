/*
 * Carries three login strings and implements Android Parcelable so that instances can be passed
 * between components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.jalmevik.jf.ui.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    private String FKEY;
    private String USERNAME;
    private String PASSWORD;

    public String getFKEY() {
        return FKEY;
    }

    public void setFKEY(String FKEY) {
        this.FKEY = FKEY;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public LoginInfo() {
    }



    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order FKEY, USERNAME, PASSWORD must match the reads in the Parcel constructor;
        // reordering either side shifts every value into the wrong field.
        dest.writeString(this.FKEY);
        dest.writeString(this.USERNAME);
        dest.writeString(this.PASSWORD);
    }

    protected LoginInfo(Parcel in) {
        this.FKEY = in.readString();
        this.USERNAME = in.readString();
        this.PASSWORD = in.readString();
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances from a
     * parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<LoginInfo> CREATOR = new Parcelable.Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            return new LoginInfo(source);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
