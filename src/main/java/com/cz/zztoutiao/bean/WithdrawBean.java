/*
 * Holds one withdrawal option with its id, title, cash amount and point value, or a list of
 * options in result, plus an isSelect flag. writeToParcel and the Parcel constructor handle the
 * same six values in the same order, and CREATOR builds instances from a Parcel.
 */
package com.cz.zztoutiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WithdrawBean implements Parcelable {
    public List<WithdrawBean> result;
    public boolean isSelect;

    public String id;//提现配置id
    public String tcTitle;
    public String cash;//提现金额
    public String point;//积分

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested options are written with writeList and read into a new ArrayList, which keeps
        // their order; the boolean follows as a 1 or 0 byte.
        dest.writeList(this.result);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.tcTitle);
        dest.writeString(this.cash);
        dest.writeString(this.point);
    }

    public WithdrawBean() {
    }

    protected WithdrawBean(Parcel in) {
        this.result = new ArrayList<WithdrawBean>();
        in.readList(this.result, WithdrawBean.class.getClassLoader());
        this.isSelect = in.readByte() != 0;
        this.id = in.readString();
        this.tcTitle = in.readString();
        this.cash = in.readString();
        this.point = in.readString();
    }

    public static final Creator<WithdrawBean> CREATOR = new Creator<WithdrawBean>() {
        @Override
        public WithdrawBean createFromParcel(Parcel source) {
            return new WithdrawBean(source);
        }

        @Override
        public WithdrawBean[] newArray(int size) {
            return new WithdrawBean[size];
        }
    };
}
