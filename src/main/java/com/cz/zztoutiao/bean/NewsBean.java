/*
 * Holds one news item, or a list of them through result with a hasNextPage flag, for a
 * multi-layout list and for passing in a Parcel. getItemType chooses the layout from bigImage and
 * from how many pipe-separated parts image holds. writeToParcel and the Parcel constructor mirror
 * each other field by field. CREATOR is how Android reaches that constructor.
 */
package com.cz.zztoutiao.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsBean implements MultiItemEntity, Parcelable {

    /**
     * Written with writeList and read into a fresh ArrayList, so a null list is restored as an
     * empty list, not as null.
     */
    public List<NewsBean> result;
    public boolean tag;
    public boolean hasNextPage;//是否有下一页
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
    public String updateDateString;
    public long createDate;
    public String remarks;//备注（首页下方文字）

    //活动
    public String tjImage1;
    public String tjImage2;
    public String tjImage3;
    public int xrType;
    public String posterImage;//海报图片
    public List<String> avatars;
    public String stime;//活动开始时间
    public String etime;//活动结束时间
    public String total;//总参与人数
    public String hits;//参与人数
    public int status;//状态

    /**
     * A non-empty bigImage gives 2. Otherwise image is split on a literal pipe: three or more
     * parts give 0, and anything else gives 1, including a null image. "a|b|c" gives 0 and "a|b"
     * gives 1. "a|b|" also gives 1, because split drops trailing empty strings.
     */
    @Override
    public int getItemType() {
        if (!ObjectUtils.isEmpty(bigImage)) {
            return 2;
        } else {
            if (!TextUtils.isEmpty(image)) {
                if (image.contains("|")) {
                    // The pipe is escaped because split takes a regex, and a bare | there would
                    // match the empty string.
                    if (image.split("\\|").length >= 3) {
                        return 0;
                    }
                    return 1;
                }
            }
            return 1;
        }
    }

    /**
     * Order differs from the declarations: remarks follows createDateString, and createDate, a
     * long, follows posterImage. The constructor must read the same sequence with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class name, which the reader resolves through the
        // class loader passed to readList.
        dest.writeList(this.result);
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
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
        dest.writeString(this.remarks);
        dest.writeString(this.tjImage1);
        dest.writeString(this.tjImage2);
        dest.writeString(this.tjImage3);
        dest.writeInt(this.xrType);
        dest.writeString(this.posterImage);
        dest.writeLong(this.createDate);
        dest.writeString(this.updateDateString);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.total);
        dest.writeString(this.hits);
        dest.writeInt(this.status);
        dest.writeStringList(this.avatars);
    }

    public NewsBean() {
    }

    /**
     * Reads in exactly the written order. In this class stime and etime are strings, and
     * createDate is the only long.
     */
    protected NewsBean(Parcel in) {
        this.result = new ArrayList<NewsBean>();
        in.readList(this.result, NewsBean.class.getClassLoader());
        this.tag = in.readByte() != 0;
        this.hasNextPage = in.readByte() != 0;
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
        this.remarks = in.readString();
        this.tjImage1 = in.readString();
        this.tjImage2 = in.readString();
        this.tjImage3 = in.readString();
        this.xrType = in.readInt();
        this.posterImage = in.readString();
        this.createDate = in.readLong();
        this.updateDateString = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.total = in.readString();
        this.hits = in.readString();
        this.status = in.readInt();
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
     * Android finds this static field by name when it rebuilds a NewsBean from a Parcel.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

}
