package com.cz.zztoutiao.bean;

/**
 * The timestamps are longs, but showType is a string code. Compare it with "1" or "2" as strings,
 * not as ints.
 */
public class RedPacketBean {

    public String id;
    public String image;//内页图链接 单击有效
    public String linkurl;//域名
    public String activityUrl;//小图模式链接 单击有效
    public String title;//活动标题
    public String total;//活动人数
    public String hits;//活动参与数
    public int point;//参与将获得积分
    public String showType;// 1、是小图片（40x50）模式，2、固定几率的图片模式
    public String wimage;// 小图片地址
    public String eimage;// 结束时的图片地址
    public String simage;// 开始时的图片地址
    public long etime;//活动结束时间戳
    public long stime;//活动开始时间戳
    public int status;//状态
    public int type;
    public int activityType;// -1没有 0:领取了 活动红包后返回 -2：活动未开始 -3：活动已结束 -4活动未登录用户领取了 -5人数已满了
}
