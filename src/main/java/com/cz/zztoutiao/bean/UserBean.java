package com.cz.zztoutiao.bean;

//用户
public class UserBean {
    public String id;//用户id
    public String idcard;//身份证号
    public String isdn;//手机号码
    public String nickname;//昵称
    public String point;//总积分
    public String isgive;//可赠送积分
    public String headUrl;//用户头像
    public String sign;//个性签名
    /**
     * Defaults to "0", so a new instance has a non-null sex until it is overwritten.
     */
    public String sex = "0";//性别
    public String fromUser;//微信用户
    public String flag1;//是否绑定微信
    public String birthday;//生日
    public String username;
    public String province;//省
    public String city;//市
    public String country;//区
    public String region;//三级地址编码
    public String addressid;//地址ID
    public String usercode;//信息码
    public String code;//手机验证码
    /**
     * This is a separate field from fromUser; they differ only in letter case. Setting one leaves
     * the other unchanged.
     */
    public String fromuser;
    public String belong_to;
    public String promoterCode;//推广码
    public String openid;
    public String last_login_time;
    public String platform;//用户平台
    public String platversion;//客户端版本
    public String token;//token
    public String mobilemodel;//平台（android，ios）
    public String termSize;//手机尺寸

}
