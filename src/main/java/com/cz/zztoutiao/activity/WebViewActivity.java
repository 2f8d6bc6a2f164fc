package com.cz.zztoutiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.NewsBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.widget.WebviewDp;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    WebviewDp mWebView;
    private String newsId;

    @Override
    protected void init(Bundle savedInstanceState, View v) {

        String url = this.getIntent().getStringExtra("url");
        newsId = this.getIntent().getStringExtra("news_id");
        // Built even when "url" is present; for news_id "42" it ends in "&id=42", and a missing
        // extra gives "&id=null" through string concatenation.
        String urlIn = "http://admin.news-site.example/article/ArticleIndex.html?fromUser=" + JPushInterface.getRegistrationID(this) + "&id=" + newsId;


        mWebView = this.findViewById(R.id.webview);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript and DOM storage are on so the hosted article page can run scripts and keep
        // web storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("share://")) {
                    // the JSON payload, percent-encoded or not, follows the "share://" prefix
                    String substring = Uri.decode(url.substring(8, url.length()));
                    // A payload that is not valid JSON only logs the stack trace, and the link is
                    // still consumed below.
                    try {
                        JSONObject jsonObject = new JSONObject(substring);
                        UserAPI.QueryCmsArticle(this, jsonObject.optString("id"), jsonObject.optString("categoryId"),
                                new DialogCallback<LzyResponse<NewsBean>>() {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<NewsBean>> response) {
                                        // Only the first article in the result list is offered for
                                        // sharing.
                                        showShareDialog(response.body().data.result.get(0).id, response.body().data.result.get(0).title, response.body().data.result.get(0).description);
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
        // ObjectUtils.isEmpty is true for both a missing and an empty "url" extra, so either case
        // falls back to the built article URL.
        if (ObjectUtils.isEmpty(url)) {
            mWebView.loadUrl(urlIn);
        } else {
            mWebView.loadUrl(url);
        }
        // Reports an ad click for this news id; the response is ignored.
        if (this.getIntent().getBooleanExtra("is_ad", false)) {
            UserAPI.clickadvertising(this, newsId,
                    new DialogCallback<LzyResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Object>> response) {

                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first navigates the page history and only closes the screen once there is none;
        // returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The share link points at the outside-reader page with the same fromUser/id query as the
     * in-app page, plus the app logo as thumbnail; all four platform buttons share this one UMWeb.
     */
    private void showShareDialog(String id, String title, String decsription) {

        UMImage thumb = new UMImage(this, BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_share));
        String url = "http://admin.news-site.example/article/ArticleIndexOutside.html?fromUser=" + JPushInterface.getRegistrationID(this) + "&id=" + id;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(decsription);//描述


        final Dialog mDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null, false);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // Clicks on the root view, outside any button, close the dialog; the buttons handle their
        // own clicks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_weicha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_weicha_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(WebViewActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // The window is made full-screen with a transparent background, so the inflated layout
        // alone decides what the user sees.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

    }


    /**
     * Reports the outcome of any share started from the dialog: success, failure with the error
     * message, or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the share SDK so it can finish share flows that
        // returned through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Also reached through the back key. With the "is_add" extra set, a non-empty "token" opens
     * MainActivity; otherwise an "isfirst" flag that is true or unset opens GuideActivity, and
     * anything else opens LoginActivity. Each target is started only if App does not already hold
     * it in its stack.
     */
    @Override
    public void finish() {
        super.finish();
        if(getIntent().getBooleanExtra("is_add",false)){

            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                if(!App.getInstance().isActivityInStack(MainActivity.class)){
                    ActivityUtils.startActivity(MainActivity.class);
                }
            }else if (SPUtils.getInstance().getBoolean("isfirst",true)) {
                if(!App.getInstance().isActivityInStack(GuideActivity.class)){
                    ActivityUtils.startActivity(GuideActivity.class);
                }
            } else {
                if(!App.getInstance().isActivityInStack(LoginActivity.class)){
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }
    }
}
