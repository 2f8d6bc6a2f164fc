/*
 * Shows one challenge activity passed in the launching Intent, lets the user upload up to three
 * proof photos, submits them, and reflects the server's review status. init fills the poster,
 * texts and avatar strip from the Intent's ActivityBean, then calls getData. getData asks the
 * server for this user's entry: its status decides whether photo taps and the confirm button are
 * enabled, and the activity's xrType decides which photo slots are shown. A slot tap records
 * photoType and opens a camera/album sheet, and takeSuccess uploads the chosen image and stores
 * the returned md5 in image1, image2 or image3. Confirm checks the fields each xrType requires,
 * saves them and calls getData again so the page shows the new status.
 */
package com.cz.zztoutiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.adapter.PhotoRecAdapter;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.TakePhotoActivity;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.JsonCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.utils.CustomHelper;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

/**
 * Relies on TakePhotoActivity for getTakePhoto() and the takeSuccess callback, and on the base
 * chain for setMainTitle, setMainSubTitle, mContext, showToast and the onRightClickAction hook.
 */
public class SearchNoticesActivity extends TakePhotoActivity {

    /**
     * ButterKnife binds these views from activity_search_notices. Up to three step-1 slots hold
     * photos, and a separate step-3 slot holds one more photo used only when xrType is 5.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_sub2)
    TextView tvSub2;
    @BindView(R.id.tv_sub3)
    TextView tvSub3;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_app_download)
    TextView tvAppDownload;
    @BindView(R.id.iv_step1_photo)
    ImageView ivStep1Photo;
    @BindView(R.id.iv_step1_delete)
    ImageView ivStep1Delete;
    @BindView(R.id.layout_step1)
    ConstraintLayout layoutStep1;
    @BindView(R.id.iv_step1_2_photo)
    ImageView mIvStep12Photo;
    @BindView(R.id.iv_step1_2_delete)
    ImageView mIvStep12Delete;
    @BindView(R.id.layout_step2)
    ConstraintLayout layoutStep2;
    @BindView(R.id.iv_step3_photo)
    ImageView ivStep3Photo;
    @BindView(R.id.iv_step3_delete)
    ImageView ivStep3Delete;
    @BindView(R.id.layout_step3)
    ConstraintLayout layoutStep3;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.layout_winning)
    LinearLayout layoutWinning;
    @BindView(R.id.rec_photo)
    RecyclerView recPhoto;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_step1_3_photo)
    ImageView mIvStep13Photo;
    @BindView(R.id.iv_step1_3_delete)
    ImageView mIvStep13Delete;
    /**
     * These frames wrap the three step-1 slots, and getData toggles them per xrType to show one,
     * two or three slots.
     */
    @BindView(R.id.fl_step1_photo)
    FrameLayout mFlStep1Photo;
    @BindView(R.id.fl_step1_2_photo)
    FrameLayout mFlStep12Photo;
    @BindView(R.id.fl_step1_3_photo)
    FrameLayout mFlStep13Photo;

    //活动实体
    private ActivityBean activityBean;
    private CustomHelper customHelper;

    /**
     * These hold the md5 keys returned by the upload endpoint. Each is empty until an upload for
     * its slot succeeds and becomes empty again after a delete, and confirm treats empty as
     * missing. image2 is written by both the second step-1 slot and the step-3 slot, so it holds
     * whichever of the two was uploaded or deleted last.
     */
    private String image1 = "";
    private String image2 = "";
    private String image3 = "";

    //记录当前点击的是哪张图
    int photoType = 0;
    /**
     * Feeds the horizontal avatar strip from activityBean.avatars, set once in init.
     */
    private PhotoRecAdapter mPhotoRecAdapter;
    //是否允许点击
    private boolean isPhotoClick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_notices;
    }

    /**
     * Reads the bean from the "activity" extra. If the extra is absent, the header stays empty,
     * but getData is still called and reads activityBean.id, so the Intent is expected to carry
     * it.
     */
    @Override
    protected void init(Bundle savedInstanceState, View mContentView) {
        activityBean= getIntent().getParcelableExtra("activity");
        setMainTitle("百万无限挑战");
        // The subtitle slot shows only the share icon. Tapping it reaches onRightClickAction
        // below.
        setMainSubTitle("", R.mipmap.search_share);
        customHelper = new CustomHelper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the avatars scroll in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recPhoto.setLayoutManager(linearLayoutManager);
        mPhotoRecAdapter = new PhotoRecAdapter();
        recPhoto.setAdapter(mPhotoRecAdapter);
        if(activityBean!=null){
            //略缩图

            Glide.with(this).load(activityBean.posterImage).into(ivImage);
            // A poster path without an http prefix is treated as relative and gets the admin host
            // prepared in front of it. For example, "/img/a.jpg" is loaded from host +
            // "/img/a.jpg". This crossfade load targets the same ivImage as the plain load above,
            // so Glide replaces that earlier request.
            if (activityBean.posterImage.startsWith("http")) {
                Glide.with(mContext)
                        .load(activityBean.posterImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivImage);
            } else {
                Glide.with(mContext)
                        .load("http://admin.newsapp.example" + activityBean.posterImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivImage);
            }
            tvSub.setText(activityBean.ctsm1);
            tvSub2.setText(activityBean.xzsm);
            tvSub3.setText(activityBean.ctsm2);
            tvDesc.setText(activityBean.remarks);
            mPhotoRecAdapter.setNewData(activityBean.avatars);
            // Prefixes an ellipsis and appends the count unit. For example, a total of 12 shows as
            // "...12个".
            tvTotal.setText("..."+activityBean.total+"个");
        }
        getData();
    }



    /**
     * Fetches this user's entry for activityBean.id behind a loading dialog. The status first sets
     * isPhotoClick, the confirm button and the delete icons, and then xrType picks the visible
     * slots and, unless the user is expected to pick new photos, loads the stored images into
     * them.
     */
    void getData(){
        UserAPI.queryxruser(this, activityBean.id, new DialogCallback<LzyResponse<ActivityBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ActivityBean>> response) {

                //根据状态切换图片与按钮
                isPhotoClick = false;
                switch (response.body().data.status){
                    // Status 0 is waiting for review: confirm is disabled and greyed out, and the
                    // delete icons are hidden so the submitted photos can't be cleared.
                    case 0:
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("待审核");
                        tvConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.colorGray));
                        ivStep1Delete.setVisibility(View.GONE);
                        mIvStep12Delete.setVisibility(View.GONE);
                        mIvStep13Delete.setVisibility(View.GONE);
                        ivStep3Delete.setVisibility(View.GONE);
                        break;
                    // Status 1 is a rejected entry, so the slots, delete icons and confirm are
                    // re-enabled for resubmission in the main theme colour.
                    case 1:
                        isPhotoClick = true;
                        tvConfirm.setEnabled(true);
                        tvConfirm.setText("审核未通过，重新提交");
                        tvConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.mainThemeColor));
                        ivStep1Delete.setVisibility(View.VISIBLE);
                        mIvStep12Delete.setVisibility(View.VISIBLE);
                        mIvStep13Delete.setVisibility(View.VISIBLE);
                        ivStep3Delete.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("审核通过");
                        tvConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.colorGray));
                        ivStep1Delete.setVisibility(View.GONE);
                        mIvStep12Delete.setVisibility(View.GONE);
                        mIvStep13Delete.setVisibility(View.GONE);
                        ivStep3Delete.setVisibility(View.GONE);
                        break;
                    // Status 3 locks the page like 2, and it also reveals the winning section.
                    case 3:     //已中奖
                        tvConfirm.setEnabled(false);
                        tvConfirm.setText("中奖");
                        tvConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.colorGray));
                        ivStep1Delete.setVisibility(View.GONE);
                        mIvStep12Delete.setVisibility(View.GONE);
                        mIvStep13Delete.setVisibility(View.GONE);
                        ivStep3Delete.setVisibility(View.GONE);
                        layoutWinning.setVisibility(View.VISIBLE);
                        break;
                    // Status 4 only allows photo taps. The confirm button and delete icons keep
                    // whatever state the layout or an earlier call left them in.
                    case 4:
                        isPhotoClick = true;
                        break;

                }

                // xrType 1, 2 and 3 show one, two or three step-1 slots and hide steps 2 and 3.
                // xrType 4 shows one slot and hides only step 3. xrType 5 shows one slot and
                // leaves steps 2 and 3 as they were. Any other value changes no visibility.
                switch(activityBean.xrType){
                    case 1:
                        layoutStep2.setVisibility(View.GONE);
                        layoutStep3.setVisibility(View.GONE);
                        mFlStep1Photo.setVisibility(View.VISIBLE);
                        mFlStep12Photo.setVisibility(View.GONE);
                        mFlStep13Photo.setVisibility(View.GONE);
                        // With status 4 or 1 the user must pick fresh photos, so the stored images
                        // are not loaded. Because this is the last step of onSuccess, the return
                        // acts like a break.
                        if(response.body().data.status==4||response.body().data.status==1) return;
                        // Only the views are filled here. The image1–image3 fields keep their
                        // current values, so confirm still checks the locally uploaded keys.
                        Glide.with(mContext).load(response.body().data.image1).apply(new RequestOptions()).into(ivStep1Photo);

                        break;
                    case 2:
                        layoutStep2.setVisibility(View.GONE);
                        layoutStep3.setVisibility(View.GONE);
                        mFlStep1Photo.setVisibility(View.VISIBLE);
                        mFlStep12Photo.setVisibility(View.VISIBLE);
                        mFlStep13Photo.setVisibility(View.GONE);
                        if(response.body().data.status==4||response.body().data.status==1) return;
                        Glide.with(mContext).load(response.body().data.image1).apply(new RequestOptions()).into(ivStep1Photo);
                        Glide.with(mContext).load(response.body().data.image2).apply(new RequestOptions()).into(mIvStep12Photo);
                        break;
                    case 3:
                        layoutStep2.setVisibility(View.GONE);
                        layoutStep3.setVisibility(View.GONE);

                        mFlStep1Photo.setVisibility(View.VISIBLE);
                        mFlStep12Photo.setVisibility(View.VISIBLE);
                        mFlStep13Photo.setVisibility(View.VISIBLE);
                        if(response.body().data.status==4||response.body().data.status==1) return;
                        Glide.with(mContext).load(response.body().data.image1).apply(new RequestOptions()).into(ivStep1Photo);
                        Glide.with(mContext).load(response.body().data.image2).apply(new RequestOptions()).into(mIvStep12Photo);
                        Glide.with(mContext).load(response.body().data.image3).apply(new RequestOptions()).into(mIvStep13Photo);
                        break;
                    case 4:
                        layoutStep3.setVisibility(View.GONE);
                        mFlStep1Photo.setVisibility(View.VISIBLE);
                        mFlStep12Photo.setVisibility(View.GONE);
                        mFlStep13Photo.setVisibility(View.GONE);
                        if(response.body().data.status==4||response.body().data.status==1) return;
                        // xrType 4 has a single photo, so only image1 is loaded.
                        Glide.with(mContext).load(response.body().data.image1).into(ivStep1Photo);

                        break;
                    case 5:
                        mFlStep1Photo.setVisibility(View.VISIBLE);
                        mFlStep12Photo.setVisibility(View.GONE);
                        mFlStep13Photo.setVisibility(View.GONE);
                        if(response.body().data.status==4||response.body().data.status==1) return;
                        Glide.with(mContext).load(response.body().data.image1).into(ivStep1Photo);
                        // For xrType 5, the server's image2 belongs to the step-3 slot. This
                        // matches takeSuccess, which stores slot 5 in image2.
                        Glide.with(mContext).load(response.body().data.image2).into(ivStep3Photo);
                        break;
                }
            }
        });
    }

    /**
     * The right title action is the share icon set in init. It runs the base handling first and
     * then opens the share dialog.
     */
    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        showShareDialog();
    }

    /**
     * Photo slots open the picker only while isPhotoClick is true, and they record the slot in
     * photoType for takeSuccess. Delete icons reset their slot to the upload placeholder, hide
     * themselves and clear the matching key. They don't check isPhotoClick, but getData hides them
     * in the locked states.
     */
    @OnClick({R.id.iv_step1_2_photo, R.id.iv_step1_photo, R.id.iv_step1_delete, R.id.tv_app_download, R.id.tv_confirm, R.id.tv_rule, R.id.tv_link, R.id.iv_step1_2_delete,R.id.iv_step1_3_photo, R.id.iv_step1_3_delete, R.id.iv_step3_delete, R.id.iv_step3_photo})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_step1_photo:
                if(!isPhotoClick) return;
                photoType = 1;
                showActionSheet();
                break;
            case R.id.iv_step1_2_photo:
                if(!isPhotoClick) return;
                photoType = 2;
                showActionSheet();
                break;
            case R.id.iv_step1_3_photo:
                if(!isPhotoClick) return;
                photoType = 3;
                showActionSheet();
                break;
            case R.id.iv_step3_photo:
                if(!isPhotoClick) return;
                // Slot number 5 marks the step-3 photo. The value 4 is not used by any slot.
                photoType = 5;
                showActionSheet();
                break;
            case R.id.iv_step1_delete:
                ivStep1Photo.setImageResource(R.mipmap.search_upload);
                ivStep1Delete.setVisibility(View.GONE);
                image1 = "";
                break;
            case R.id.iv_step1_3_delete:
                mIvStep13Photo.setImageResource(R.mipmap.search_upload);
                mIvStep13Delete.setVisibility(View.GONE);
                image3 = "";
                break;
            case R.id.iv_step1_2_delete:
                mIvStep12Photo.setImageResource(R.mipmap.search_upload);
                mIvStep12Delete.setVisibility(View.GONE);
                image2 = "";
                break;
            case R.id.iv_step3_delete:
                ivStep3Photo.setImageResource(R.mipmap.search_upload);
                ivStep3Delete.setVisibility(View.GONE);
                // The step-3 slot shares image2 with the second step-1 slot, so deleting it clears
                // that shared key.
                image2 = "";
                break;
            // Validation follows xrType. image1 is required for every type, 2 adds image2, 3 adds
            // image2 and then image3, and 5 adds image2 from the step-3 slot. For example, xrType
            // 3 with image1 and image3 set but image2 empty stops at the image2 toast without
            // checking image3.
            case R.id.tv_confirm:
                if(ObjectUtils.isEmpty(image1)) {
                    showToast("请选择步骤1图片");
                    return;
                }
                if(activityBean.xrType==2&&ObjectUtils.isEmpty(image2)){
                    showToast("请选择步骤1图片2");
                    return;
                }
                if(activityBean.xrType==3){
                    if(ObjectUtils.isEmpty(image2)){
                        showToast("请选择步骤1图片2");
                        return;
                    }else  if(ObjectUtils.isEmpty(image3)){
                        showToast("请选择步骤1图片3");
                        return;
                    }
                }
                if(activityBean.xrType==5&&ObjectUtils.isEmpty(image2)){
                    showToast("请选择步骤3图片");
                    return;
                }
                // All three keys are sent whatever the xrType, with unused ones as empty strings.
                // On success, getData reloads the entry so the button and slots match the new
                // review state.
                UserAPI.savexruser(this, activityBean.id, image1, image2,image3,new DialogCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        getData();
                    }
                });
                break;
            case R.id.tv_rule:
                // The rule and article links both open WebViewActivity, which receives the address
                // under the "url" extra.
                intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("url","https://www.baidu.com/");
                startActivity(intent);
                break;
            case R.id.tv_link:
                intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("url","http://admin.newsapp.example/article/ArticleIndex.html?fromUser=A1B2C3D4E5F60718293A4B5C6D7E8F90&id=2c5fbf58eaa1406793827d451682ffaa");
                startActivity(intent);
                break;
        }
    }


    /**
     * 弹出拍照或相册选择框
     */
    private void showActionSheet() {
        // Sets the sheet style on the activity theme before building, because the ActionSheet
        // takes its look from the current theme.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int position) {
                        // Positions follow the button titles, so 0 is the camera and 1 is the
                        // album. Both go through CustomHelper.TakePhoto with the same third
                        // argument, and the result comes back through takeSuccess.
                        switch (position) {
                            case 0:
                                CustomHelper.TakePhoto(getTakePhoto(), 0, false);
                                break;
                            case 1:
                                CustomHelper.TakePhoto(getTakePhoto(), 1, false);
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String imagePath = result.getImages().get(0).getCompressPath();
        // The slot tapped for this photo; photoType may change before the reply arrives.
        final int type = photoType;
        OkGo.<Map<String, String>>post("http://admin.newsapp.example/file/upload").tag(this)
                .params("fileItem", new File(imagePath))
                .execute(new JsonCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Response<Map<String, String>> response) {
                        // Slot 5 writes image2, which confirm sends as the second key for xrType
                        // 5. A type outside 1, 2, 3 and 5 stores nothing and shows nothing.
                        switch(type){
                            case 1:
                                image1 = response.body().get("md5");
                                Glide.with(mContext).load(imagePath).into(ivStep1Photo);
                                ivStep1Delete.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                image2 = response.body().get("md5");
                                Glide.with(mContext).load(imagePath).into(mIvStep12Photo);
                                mIvStep12Delete.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                image3 = response.body().get("md5");
                                Glide.with(mContext).load(imagePath).into(mIvStep13Photo);
                                mIvStep13Delete.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                image2 = response.body().get("md5");
                                Glide.with(mContext).load(imagePath).into(ivStep3Photo);
                                ivStep3Delete.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    // An upload failure changes nothing, so the slot keeps its previous preview
                    // and key, and confirm still sees the old value.
                    @Override
                    public void onError(Response<Map<String, String>> response) {

                    }

                    @Override
                    public void onStart(Request<Map<String, String>, ? extends Request> request) {

                    }
                });
    }

    /**
     * Forwards every activity result to the share SDK so that a share handed off to another app
     * can report back through shareListener.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the share SDK's hold on this activity after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * All four share buttons use this listener. It shows a short toast for success, for cancel, or
     * for failure with the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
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

    /**
     * Builds one web-page share item with a title, description and logo thumbnail, then shows a
     * full-screen dialog. Each target button in the dialog shares that item with shareListener and
     * then dismisses the dialog.
     */
    private void showShareDialog() {
        UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share));
        UMWeb web = new UMWeb("http://admin.newsapp.example/article/Unlimited.html");
        web.setTitle("百万无限挑战，同一种挑战的百万种完成式");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("感受别人的挑战，满足自己的好奇心?!还有友币大礼等你领!");//描述

        final Dialog mDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null, false);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // The root view fills the screen, so a tap anywhere outside the buttons lands here and
        // closes the dialog like an outside touch would.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //微信
        view.findViewById(R.id.tv_weicha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(SearchNoticesActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                mDialog.dismiss();
            }
        });

        //微信朋友圈
        view.findViewById(R.id.tv_weicha_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(SearchNoticesActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                mDialog.dismiss();
            }
        });


        //QQ
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(SearchNoticesActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
                mDialog.dismiss();
            }
        });

        //qq空间
        view.findViewById(R.id.tv_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(SearchNoticesActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
                mDialog.dismiss();
            }
        });


        // The cancel entry only dismisses the dialog and shares nothing.
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        // The window is adjusted after setContentView. Its MATCH_PARENT size and transparent
        // background let the layout's own backdrop and centred panel fill the screen.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The isShowing guard skips a second show call on a dialog that is already visible.
        if (!mDialog.isShowing()) mDialog.show();
    }
}
