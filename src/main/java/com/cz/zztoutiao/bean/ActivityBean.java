/*
 * Carries one activity record, or a list of them through result, between screens and to a
 * multi-layout list adapter. getItemType picks a layout from how many of the three tjImage fields
 * are filled. writeToParcel copies every field into a Parcel, and the Parcel constructor reads
 * them back in exactly the same order. CREATOR passes that constructor to Android and to the
 * nested read of result.
 */
package com.cz.zztoutiao.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ActivityBean implements MultiItemEntity, Parcelable {

    /**
     * Nested records are written with writeTypedList and rebuilt through CREATOR, so each element
     * uses the same field order as its parent; a null list comes back as null.
     */
    public List<ActivityBean> result;
    public boolean tag;
    public String id;//新闻id
    public String categoryId;//分类id
    public String title;//标题
    public String link;//链接
    public String image;//图片地址
    public String source;//来源
    public String keywords;//关键字
    public String description;//描述
    public String weight;//权重
    public String weightDate;//权重日期，如果不是null，“置顶”显示
    public String isAd;//是否为广告
    public String bigImage;//广告图片地址
    public String createDateString;
    public String createDate;
    public String xzsm;

    public String remarks;//备注（首页下方文字）
    public String ctsm1;//弹出说明1
    public String ctsm2;//弹出说明2

    public String tjImage1;
    public String tjImage2;
    public String tjImage3;
    public int xrType;
    public String posterImage;//海报图片
    public List<String> avatars;
    public long stime;//活动开始时间
    public long etime;//活动结束时间
    public String total;//总参与人数
    public String hits;//参与人数

    public String isdn;//手机号码
    public int status;//状态
    public String image1;//上传图片1
    public String image2;//上传图片2
    public String image3;//上传图片3
    public String androidUrl;//安卓二维码

    /**
     * Returns 0 when all three tjImage values are non-null and non-empty, 1 when tjImage1 is
     * filled but another is not, and 2 otherwise. For example, tjImage1 "a", tjImage2 "b" and
     * tjImage3 null give 1, and a null tjImage1 gives 2 whatever the others hold.
     */
    @Override
    public int getItemType() {
        if (!ObjectUtils.isEmpty(tjImage1) && !ObjectUtils.isEmpty(tjImage2) && !ObjectUtils.isEmpty(tjImage3)) {
            return 0;
        } else if (!TextUtils.isEmpty(tjImage1)) {
            return 1;
        }
        return 2;
    }

    public ActivityBean() {
    }

    /**
     * Write order is a contract with the Parcel constructor. Here status comes before isdn and
     * xzsm follows ctsm2, unlike the declaration order. Any field that is added, removed or moved
     * must change at the same position in both methods, or every later read lands on the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.result);
        // The boolean travels as a single byte, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.categoryId);
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.image);
        dest.writeString(this.source);
        dest.writeString(this.keywords);
        dest.writeString(this.description);
        dest.writeString(this.weight);
        dest.writeString(this.weightDate);
        dest.writeString(this.isAd);
        dest.writeString(this.bigImage);
        dest.writeString(this.createDateString);
        dest.writeString(this.createDate);
        dest.writeString(this.tjImage1);
        dest.writeString(this.tjImage2);
        dest.writeString(this.tjImage3);
        dest.writeInt(this.xrType);
        dest.writeString(this.posterImage);
        dest.writeLong(this.stime);
        dest.writeLong(this.etime);
        dest.writeString(this.total);
        dest.writeString(this.hits);
        dest.writeInt(this.status);
        dest.writeString(this.isdn);
        dest.writeString(this.image1);
        dest.writeString(this.image2);
        dest.writeString(this.image3);
        dest.writeString(this.androidUrl);
        dest.writeString(this.ctsm1);
        dest.writeString(this.ctsm2);
        dest.writeString(this.xzsm);
        dest.writeString(this.remarks);
        dest.writeStringList(this.avatars);
    }

    /**
     * Each read must match the type and position of its write; for example xrType is an int
     * between tjImage3 and posterImage, and stime and etime are longs.
     */
    protected ActivityBean(Parcel in) {
        this.result = in.createTypedArrayList(ActivityBean.CREATOR);
        this.tag = in.readByte() != 0;
        this.id = in.readString();
        this.categoryId = in.readString();
        this.title = in.readString();
        this.link = in.readString();
        this.image = in.readString();
        this.source = in.readString();
        this.keywords = in.readString();
        this.description = in.readString();
        this.weight = in.readString();
        this.weightDate = in.readString();
        this.isAd = in.readString();
        this.bigImage = in.readString();
        this.createDateString = in.readString();
        this.createDate = in.readString();
        this.tjImage1 = in.readString();
        this.tjImage2 = in.readString();
        this.tjImage3 = in.readString();
        this.xrType = in.readInt();
        this.posterImage = in.readString();
        this.stime = in.readLong();
        this.etime = in.readLong();
        this.total = in.readString();
        this.hits = in.readString();
        this.status = in.readInt();
        this.isdn = in.readString();
        this.image1 = in.readString();
        this.image2 = in.readString();
        this.image3 = in.readString();
        this.androidUrl = in.readString();
        this.ctsm1 = in.readString();
        this.ctsm2 = in.readString();
        this.xzsm = in.readString();
        this.remarks = in.readString();
        this.avatars = in.createStringArrayList();
    }

    /**
     * Zero means that none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the class from a Parcel;
     * createTypedArrayList also uses it for the result entries.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
