/*
 * Holds the string constants that UserAPI uses to reach the server: the endpoint its method-style
 * calls post to, the operation names it sends in the method form field, and a few relative paths.
 * A caller chooses an operation by pairing BASE_URL with one of the name constants.
 */
package com.cz.zztoutiao.api;

public class APIUrl {

    /**
     * Host prefix for the direct upload path. UserAPI.file_upload joins it with FILE_UPLOAD, which
     * already starts with a slash, so this value must not end in one.
     */
    public static final String IMAGE_URL = "https://admin.newsapp.example";

    /**
     * The one endpoint for the method-style calls. The method form field chooses which operation
     * runs, not the URL.
     */
    public static final String BASE_URL = "https://www.newsapp.example/a/sys/token";
    /**
     * Each value below is the exact text sent as method. The value, not the constant's name, is
     * what counts: QUERYMESSAGEUSER, for example, sends QueryMessageCenter.
     */
    public static final String GETCODEBYMOBILE = "GetCodeByMobile";
    public static final String USERREGISTER = "UserRegister";
    public static final String USERLOGIN = "UserLogin";
    public static final String QUERYUSERINFO = "QueryUserInfo";
    public static final String BINDINGWECHAT = "BindingWeChat";
    public static final String UPDATEUSERINFO = "UpdateUserInfo";
    public static final String BINDINGPROMOTERCODE = "BindingPromoterCode";
    public static final String QUERYMESSAGEUSER = "QueryMessageCenter";
    public static final String DELETEMESSAGEUSER = "DeleteMessageUser";
    public static final String QUERYUSERPOINTLOG = "QueryUserPointLog";
    public static final String QUERYUSERTASK = "QueryUserTask";
    public static final String SAVEOPERATELOG = "SaveOperateLog";
    public static final String QUERYCMSARTICLE = "QueryCmsArticle";
    public static final String QUERYBANNERCFG = "QueryBannerCfg";
    /**
     * Unlike the other names, this value contains a slash, yet UserAPI.fildUpload still sends it
     * as a method value to BASE_URL.
     */
    public static final String FILDUPLOAD = "fild/fildUpload";
    public static final String QUERYUSERGROUP = "QueryUserGroup";
    public static final String QUERYREDPACKET = "QueryRedPacket";
    public static final String PRIZEDRAWSERVICE = "PrizedrawService";
    public static final String QUERYXRACTIVITY = "QueryXrActivity";
    public static final String QUERYXRUSER = "QueryXrUser";
    public static final String SAVEXRUSER = "SaveXrUser";
    public static final String QUERYCASHCFG = "QueryCashCfg";
    public static final String SAVECASHLOGSERVICE = "SaveCashLogService";
    public static final String QUERYREDPACKETMAINCFG = "QueryRedPacketMainCfg";
    public static final String REDPACKETMAINCFG = "RedPacketMainCfg";
    public static final String CLICKMAINREDPACKE = "ClickMainRedPacket";
    public static final String CLICKADVERTISING = "ClickAdvertising";
    public static final String QUERYADVERISING = "QueryAdverising";
    public static final String QUERYCMSARTICLEDATA = "QueryCmsArticleData";
    public static final String USERQUIT = "UserQuit";
    public static final String QUERYMESSAGECENTERHASNEW = "QueryMessageCenterHasNew";

    /**
     * These paths start with a slash and end with '?', so a host goes in front and query
     * parameters can be appended straight after.
     */
    public static final String ARTICLE_INDEX = "/article/ArticleIndex.html?";
    public static final String ARTICLE_INDEX_OUTSIDE = "/article/ArticleIndexOutside.html?";
    /**
     * file_upload puts this after IMAGE_URL to form the upload address.
     */
    public static final String FILE_UPLOAD = "/file/upload";

}
