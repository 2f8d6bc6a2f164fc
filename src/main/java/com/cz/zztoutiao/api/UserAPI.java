/*
 * Wraps each server operation as a static method that posts a form to one endpoint. Most methods
 * follow the same sequence: take an operation name from APIUrl, put the request fields into a map,
 * and turn the map into JSON text with Gson. They then post that text as the form field data next
 * to the field method and pass the reply to the caller's DialogCallback through execute. The tag
 * argument labels the request in OkGo so the caller can cancel it by tag. file_upload differs: it
 * posts only a file, to the address built from IMAGE_URL and FILE_UPLOAD.
 */
package com.cz.zztoutiao.api;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.bean.BannerBean;
import com.cz.zztoutiao.bean.MsgBean;
import com.cz.zztoutiao.bean.NewsBean;
import com.cz.zztoutiao.bean.PointBean;
import com.cz.zztoutiao.bean.RedPacketBean;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.bean.UserTaskBean;
import com.cz.zztoutiao.bean.WithdrawBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.utils.DeviceUuidFactory;
import com.cz.zztoutiao.utils.MD5Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cz.zztoutiao.api.APIUrl.*;

/**
 * Has no fields and only static methods. Each call builds its own map and Gson, so calls share no
 * state.
 */
public class UserAPI extends BaseAPI {

    /**
     * 获取验证码
     */
    public static void GetCodeByMobile(Object tag, String isdn, DialogCallback<LzyResponse<String>> callback) {
        // The phone number goes out under the key isdn, the same key UserRegister and UserLogin
        // use alongside the user-entered code.
        String method = GETCODEBYMOBILE;
        Map<String, Object> params = new HashMap<>();
        params.put("isdn", isdn);

        // By default Gson writes only non-null map entries, so a null isdn produces data {} rather
        // than a null field.
        OkGo.<LzyResponse<String>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 注册
     */
    public static void UserRegister(Object tag, String isdn, String code, String promoterCode, float width, float height, DialogCallback<LzyResponse<UserBean>> callback) {
        String method = USERREGISTER;
        // fromUser is the string form of the UUID that DeviceUuidFactory builds from
        // App.getInstance(), so that instance must be available before registering.
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(App.getInstance());
        String fromUser = deviceUuidFactory.getUuid().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("isdn", isdn);
        params.put("code", code);
        params.put("fromUser", fromUser);
        params.put("promoterCode", promoterCode);
        params.put("platform", "android");
        // The mobilemodel key carries Build.VERSION.RELEASE, the Android release version string of
        // the device.
        params.put("mobilemodel", Build.VERSION.RELEASE);
        // Height comes first, and floats concatenate with their decimal part: height 1920f and
        // width 1080f give termSize "1920.0*1080.0".
        params.put("termSize", height + "*" + width);

        OkGo.<LzyResponse<UserBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 登录
     */
    public static void UserLogin(Object tag, String isdn, String code, DialogCallback<LzyResponse<UserBean>> callback) {
        String method = USERLOGIN;
        Map<String, Object> params = new HashMap<>();
        params.put("isdn", isdn);
        // Reads the value stored under device_id through SPUtils, so it must have been saved
        // earlier under that key. That value then goes through MD5Util.encode and is sent as
        // fromUser, whereas UserRegister sends the raw DeviceUuidFactory UUID.
        String string = SPUtils.getInstance().getString("device_id");
        String fromUser = MD5Util.encode(string);
        params.put("fromUser", fromUser);
        params.put("code", code);

        OkGo.<LzyResponse<UserBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取用户信息
     */
    public static void QueryUserInfo(Object tag, DialogCallback<LzyResponse<UserBean>> callback) {
        // Only the method field is posted and no data field is sent. The other calls without
        // parameters post data as the JSON text {} built from an empty map.
        String method = QUERYUSERINFO;

        OkGo.<LzyResponse<UserBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .execute(callback);
    }

    /**
     * 绑定微信
     */
    public static void BindingWeChat(Object tag, String openid, String nickname, int sex, String headUrl, DialogCallback<LzyResponse<Object>> callback) {
        String method = BINDINGWECHAT;
        Map<String, Object> params = new HashMap<>();
        // The WeChat profile values go into data as given. sex is an int, so it becomes a JSON
        // number, while Gson leaves out a null openid, nickname or headUrl.
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("headUrl", headUrl);

        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 更新用户信息
     */
    public static void UpdateUserInfo(Object tag, int sex, String birthday, DialogCallback<LzyResponse<Object>> callback) {
        String method = UPDATEUSERINFO;
        Map<String, Object> params = new HashMap<>();
        // birthday is sent as the caller's string, with no formatting or check. Gson drops a null
        // birthday, leaving only sex in the payload.
        params.put("birthday", birthday);
        params.put("sex", sex);

        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 绑定推广码
     */
    public static void BindingPromoterCode(Object tag, String promoterCode, DialogCallback<LzyResponse<Object>> callback) {
        String method = BINDINGPROMOTERCODE;
        Map<String, Object> params = new HashMap<>();
        // Sends only the promoterCode key, the same key UserRegister includes at sign-up.
        params.put("promoterCode", promoterCode);

        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    //======================消息中心==========START======
    /**
     * 获取消息
     */
    public static void QueryMessageUser(Object tag, DialogCallback<LzyResponse<MsgBean>> callback) {
        String method = QUERYMESSAGEUSER;
        // The empty map still goes out, so data is the JSON text {}.
        HashMap<String, Object> params = new HashMap<>();

        OkGo.<LzyResponse<MsgBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取消息中心是否有新消息
     */
    public static void QueryMessageCenterHasNew(Object tag, DialogCallback<LzyResponse<Map<String, String>>> callback) {
        // The reply payload is declared as a map from String to String rather than a bean.
        String method = QUERYMESSAGECENTERHASNEW;
        HashMap<String, Object> params = new HashMap<>();

        OkGo.<LzyResponse<Map<String, String>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取消息中心是否有新消息
     */
    public static void QueryUserGroup(Object tag, DialogCallback<LzyResponse<Map<String, String>>> callback) {
        String method = QUERYMESSAGECENTERHASNEW;
        HashMap<String, Object> params = new HashMap<>();

        OkGo.<LzyResponse<Map<String, String>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 删除消息
     */
    public static void DeleteMessageUser(Object tag, String id, DialogCallback<LzyResponse<Object>> callback) {

        // Sends the given id as a string. A null id is dropped by Gson and leaves data as {}.
        String method = DELETEMESSAGEUSER;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    //======================消息中心==========end======

    /**
     * 获取用户分组
     */
    public static void queryusergroup(Object tag, DialogCallback<LzyResponse<List<Map<String, String>>>> callback) {
        // Sends QUERYUSERGROUP with no fields, so data is {}. The reply is expected to be a list
        // of string maps.
        String method = QUERYUSERGROUP;
        HashMap<String, Object> params = new HashMap<>();

        OkGo.<LzyResponse<List<Map<String, String>>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取积分流水
     */
    public static void QueryUserPointLog(Object tag, int pageNum, DialogCallback<LzyResponse<PointBean>> callback) {
        String method = QUERYUSERPOINTLOG;
        HashMap<String, Object> params = new HashMap<>();
        // The page size is fixed at 10 and only pageNum varies: pageNum 2 gives
        // {"pageNum":2,"pageSize":10}, with key order set by the HashMap.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);

        OkGo.<LzyResponse<PointBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取用户任务
     */
    public static void QueryUserTask(Object tag, String taskId, String type, String category,
                                     String categorys, DialogCallback<LzyResponse<List<UserTaskBean>>> callback) {
        String method = QUERYUSERTASK;
        Map<String, Object> params = new HashMap<>();
        // The Java parameter taskId is sent under the lower-case key taskid. category and
        // categorys are separate keys, and Gson leaves out any of the four that is null.
        params.put("taskid", taskId);
        params.put("type", type);
        params.put("category", category);
        params.put("categorys", categorys);

        OkGo.<LzyResponse<List<UserTaskBean>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 保存操作记录
     */
    public static void SaveOperateLog(Object tag, int type, int category, DialogCallback<LzyResponse<Object>> callback) {
        String method = SAVEOPERATELOG;
        Map<String, Object> params = new HashMap<>();
        // type and category are ints, so unlike the QueryUserTask strings they always appear in
        // data as numbers, 0 included.
        params.put("type", type);
        params.put("category", category);
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    // 获取新闻列表
    public static void QueryCmsArticle(Object tag, String categoryId, int pageNum, DialogCallback<LzyResponse<NewsBean>> callback) {
        String method = QUERYCMSARTICLE;
        Map<String, Object> params = new HashMap<>();
        // List request: categoryId plus the same fixed page size of 10 as QueryUserPointLog.
        params.put("categoryId", categoryId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        OkGo.<LzyResponse<NewsBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    // 获取新闻详情
    public static void QueryCmsArticle(Object tag, String id, String categoryId, DialogCallback<LzyResponse<NewsBean>> callback) {
        // Uses the same QUERYCMSARTICLE method as the list overload, but the payload carries id
        // and categoryId and no paging fields. Java picks this overload when the third argument is
        // a String and the list one when it is an int.
        String method = QUERYCMSARTICLE;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("categoryId", categoryId);
        OkGo.<LzyResponse<NewsBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    // 获取轮播图
    public static void QueryBannerNews(Object tag, int type, DialogCallback<LzyResponse<List<BannerBean>>> callback) {
        // Sends QUERYBANNERCFG with an int type, which is always written, 0 included.
        String method = QUERYBANNERCFG;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        OkGo.<LzyResponse<List<BannerBean>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }

    // 获取广告
    public static void QueryBannerCfg(Object tag, int advertising, DialogCallback<LzyResponse<List<BannerBean>>> callback) {
        // Despite its name, this method sends QUERYADVERISING with an int advertising field. It
        // parses the reply as the same BannerBean list as QueryBannerNews.
        String method = QUERYADVERISING;
        Map<String, Object> params = new HashMap<>();
        params.put("advertising", advertising);
        OkGo.<LzyResponse<List<BannerBean>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 退出
    public static void UserQuit(Object tag,DialogCallback<LzyResponse<Object>> callback) {
        String method = USERQUIT;
        // Posts an empty map, so data is {}.
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 上传文件
    public static void fildUpload(Object tag,File file,DialogCallback<LzyResponse<Object>> callback) {
        // Sends the FILDUPLOAD value, fild/fildUpload, as the method field to BASE_URL and
        // attaches the file through OkGo's upFile. file_upload, by contrast, posts to a separate
        // upload address.
        String method = FILDUPLOAD;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .upFile(file)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 查询红包
    public static void queryredpacket(Object tag,String id,DialogCallback<LzyResponse<List<RedPacketBean>>> callback) {
        String method = QUERYREDPACKET;
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either leaves id out and data becomes
        // {}. An id of "7" gives {"id":"7"}.
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        OkGo.<LzyResponse<List<RedPacketBean>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 抽奖
    public static void prizedrawservice(Object tag,String id,DialogCallback<LzyResponse<Map<String,String>>> callback) {
        String method = PRIZEDRAWSERVICE;
        Map<String, Object> params = new HashMap<>();
        // Applies the same optional-id rule as queryredpacket: a null or empty id leaves data as
        // {}.
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        OkGo.<LzyResponse<Map<String,String>>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 查询活动
    public static void queryxractivity(Object tag,String id,DialogCallback<LzyResponse<ActivityBean>> callback) {
        String method = QUERYXRACTIVITY;
        Map<String, Object> params = new HashMap<>();
        // The id is again optional, so a null or empty id asks with data {}.
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        OkGo.<LzyResponse<ActivityBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 查询活动用户
    public static void queryxruser(Object tag,String xrId,DialogCallback<LzyResponse<ActivityBean>> callback) {
        String method = QUERYXRUSER;
        Map<String, Object> params = new HashMap<>();
        // Unlike queryxractivity, xrId is put without an isEmpty check, so an empty string is sent
        // as given. Gson omits only a null xrId.
        params.put("xrId", xrId);
        OkGo.<LzyResponse<ActivityBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 保存活动用户图片
    public static void savexruser(Object tag,String xrId,String image1,String image2,String image3,DialogCallback<LzyResponse<Object>> callback) {
        String method = SAVEXRUSER;
        Map<String, Object> params = new HashMap<>();
        // Exactly three image slots are sent, and Gson omits a null slot rather than sending it as
        // null.
        params.put("xrId", xrId);
        params.put("image1", image1);
        params.put("image2", image2);
        params.put("image3", image3);
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 获取提现配置
    public static void querycashcfg(Object tag,DialogCallback<LzyResponse<WithdrawBean>> callback) {
        // Posts an empty payload and parses the reply as WithdrawBean.
        String method = QUERYCASHCFG;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<WithdrawBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 提交提现申请
    public static void savecashlogservice(Object tag,String cashCfgId,DialogCallback<LzyResponse<Object>> callback) {
        String method = SAVECASHLOGSERVICE;
        Map<String, Object> params = new HashMap<>();
        // The chosen cash configuration id goes out as cashCfgId, with no local check before
        // posting.
        params.put("cashCfgId", cashCfgId);
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 查询红包主配置
    public static void queryredpacketmaincfg(Object tag,DialogCallback<LzyResponse<RedPacketBean>> callback) {
        // Posts an empty payload and expects a RedPacketBean, like redpacketmaincfg. The two
        // differ only in the method name sent.
        String method = QUERYREDPACKETMAINCFG;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<RedPacketBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 红包主配置
    public static void redpacketmaincfg(Object tag,DialogCallback<LzyResponse<RedPacketBean>> callback) {
        // Posts an empty payload with REDPACKETMAINCFG. The reply has the same RedPacketBean type
        // as queryredpacketmaincfg.
        String method = REDPACKETMAINCFG;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<RedPacketBean>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 点击主红包
    public static void clickmainredpacke(Object tag,DialogCallback<LzyResponse<Object>> callback) {
        // Posts an empty payload, and the reply is typed only as Object.
        String method = CLICKMAINREDPACKE;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 点击广告
    public static void clickadvertising(Object tag,String id,DialogCallback<LzyResponse<Object>> callback) {
        String method = CLICKADVERTISING;
        Map<String, Object> params = new HashMap<>();
        // The advertisement id is posted as id, without the isEmpty check that queryredpacket
        // uses.
        params.put("id", id);
        OkGo.<LzyResponse<Object>>post(BASE_URL)
                .tag(tag)
                .params("method", method)
                .params("data", new Gson().toJson(params))
                .execute(callback);
    }
    // 上传图片
    public static void file_upload(Object tag, File file, DialogCallback<LzyResponse<Map<String,String>>> callback){
        // The address is IMAGE_URL followed by FILE_UPLOAD. No method or data fields are set, only
        // the file through upFile, and the reply is read as a string map.
        String url = APIUrl.IMAGE_URL + APIUrl.FILE_UPLOAD;
        Map<String, Object> params = new HashMap<>();
        OkGo.<LzyResponse<Map<String,String>>>post(url)
                .tag(tag)
                .upFile(file)
                .execute(callback);
    }
}
