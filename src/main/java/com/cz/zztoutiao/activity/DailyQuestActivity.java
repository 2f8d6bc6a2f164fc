/*
 * Shows a task screen with a banner carousel at the top and three expandable task lists: one-time
 * new-user tasks, limited-time activities and everyday tasks. init builds all three lists, starts
 * the banner request and then fetches the user's task status. Each list row opens to a single
 * description line with a go button, and the button's action is chosen by the row's index. For
 * new-user rows, the button's label and whether it responds come from the fetched status list.
 * Other buttons bind WeChat, bind an invite code, open a share dialog or profile screen, or post a
 * TabEven on EventBus and close the screen. Share and login results come back through
 * onActivityResult into the Umeng share SDK, which is released in onDestroy.
 */
package com.cz.zztoutiao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.BannerBean;
import com.cz.zztoutiao.bean.DailyQuestBean;
import com.cz.zztoutiao.bean.UserTaskBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.even.TabEven;
import com.cz.zztoutiao.utils.GlideImageLoader;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DailyQuestActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * All three layouts must be bound before any row opens, because each layout's expand listener
     * also resets the sections of the other two.
     */
    @BindView(R.id.el_new_task)
    ExpandableLayout elNewTask;
    @BindView(R.id.el_limit_task)
    ExpandableLayout elLimitTask;
    @BindView(R.id.el_everyday_task)
    ExpandableLayout elEverydayTask;
    /**
     * Task status from the server, read by the new-user renderer to style each row's go button.
     * The WeChat bind success path also writes into it. It starts empty, so rows drawn before
     * getData returns find no matching entry.
     */
    List<UserTaskBean> taskBeanList = new ArrayList<>();
    /**
     * Carousel entries in display order. The click listener reads it by page position, so it must
     * stay in step with the image list handed to the banner.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_quest;
    }

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        // The three lists are built before any request starts. This way their renderers and
        // sections already exist when getData's callback walks elNewTask's sections.
        setMainTitle("每日任务");
        initNewTask();
        initLimitTask();
        initEverydayTask();

        /**
         * 轮播点击监听
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is used directly as an index into bannerList, which holds only the
                // banners that added an entry to imgeList in onSuccess.
                BannerBean bannerBean = bannerList.get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", bannerBean.url);
                intent.putExtra("url_title", bannerBean.title);
                startActivity(intent);
            }
        });
        // 轮播
        UserAPI.QueryBannerCfg("", 3, new DialogCallback<LzyResponse<List<BannerBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<BannerBean>>> response) {
                //设置轮播图
                banner.setImageLoader(new GlideImageLoader());
                // Appends rather than replaces. This request runs once from init, so the list
                // holds a single copy of the server data. A banner with an empty first image is
                // left out, so a click position indexes the banner shown.
                for (BannerBean bannerBean : response.body().data) {
                    if (!ObjectUtils.isEmpty(bannerBean.image.get(0))) bannerList.add(bannerBean);
                }

                //设置轮播图片和描述
                List<String> imgeList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                // Banners with an empty name are skipped, so the title list can be shorter than
                // the image list and bannerList.
                for (int i = 0; i < bannerList.size(); i++) {
                    if (!ObjectUtils.isEmpty(bannerList.get(i).image.get(0))) {
                        imgeList.add(bannerList.get(i).image.get(0));
                    }
                    if (!ObjectUtils.isEmpty(bannerList.get(i).name)) {
                        titleList.add(bannerList.get(i).name);
                    }
                }
                // Images and titles are handed over before start, which is called last. With an
                // empty server list both lists are empty and the carousel starts with nothing to
                // show.
                banner.setImages(imgeList);
                banner.setBannerTitles(titleList);
                banner.start();
            }

            // A failed request leaves bannerList empty and the carousel never started. Nothing
            // retries.
            @Override
            public void onError(Response<LzyResponse<List<BannerBean>>> response) {

            }
        });
        // 请求任务数据
        getData();
    }

    /**
     * Called once, from init. New entries are appended, and the renderer stops at the first entry
     * with a matching taskid, so an earlier reply would win over any later duplicate.
     */
    private void getData() {
        UserAPI.QueryUserTask(this, "", "", "", "'10','20'", new DialogCallback<LzyResponse<List<UserTaskBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<UserTaskBean>>> response) {
                // A null or empty data list adds nothing. Open rows are still laid out again
                // below, so they keep whatever state they already had.
                if (!ObjectUtils.isEmpty(response.body().data)) {
                    taskBeanList.addAll(response.body().data);
                }
                // A section opened before the list arrived is laid out again with its task state.
                for (Section section : elNewTask.getSections()) {
                    if (section.expanded) elNewTask.expand(section);
                }
            }
        });
    }

    /**
     * The listeners and renderer are set before the sections are added at the end, so every added
     * section is drawn through them. The index switches in renderChild depend on the addSection
     * order. Inserting or moving a section shifts every task after it onto the wrong action and
     * the wrong taskid.
     */
    private void initNewTask() {
        elNewTask.setExpandListener(new ExpandCollapseListener.ExpandListener<DailyQuestBean>() {
            @Override
            public void onExpanded(int i, DailyQuestBean questBean, View view) {
                // Swaps the row's arrow icon to the open state. The collapse listener swaps it
                // back.
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_unfold);

                // The expanded flag of every section in the everyday and limited lists is cleared,
                // then each section is passed to expand. The other two expand listeners do the
                // same to their two neighbours, so opening a row in any list acts on the rest the
                // same way.
                for (Section section : elEverydayTask.getSections()) {
                    section.expanded = false;
                    elEverydayTask.expand(section);
                }
                for (Section section : elLimitTask.getSections()) {
                    section.expanded = false;
                    elLimitTask.expand(section);
                }
            }
        });
        elNewTask.setCollapseListener(new ExpandCollapseListener.CollapseListener<DailyQuestBean>() {
            @Override
            public void onCollapsed(int i, DailyQuestBean questBean, View view) {
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_fold);
            }
        });
        elNewTask.setRenderer(new ExpandableLayout.Renderer<DailyQuestBean, String>() {
            @Override
            public void renderParent(View view, DailyQuestBean model, boolean isExpanded, final int parentPos) {
                // The header shows the task name and its reward string as given, for example
                // "+300".
                TextView textView = view.findViewById(R.id.tv_name);
                TextView tvIntegral = view.findViewById(R.id.tv_integral);
                textView.setText(model.name);
                tvIntegral.setText(model.integral);
            }

            @Override
            public void renderChild(View view, String model, final int parentPos, final int childPos) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(model);

                TextView tvGo = view.findViewById(R.id.tv_go);
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new event is made for each click. Its type keeps its default value
                        // unless the case sets it.
                        TabEven tabEven = new TabEven();
                        // parentPos is the section index, not a task id. Its meaning depends
                        // entirely on the addSection order below.
                        switch (parentPos) {
                            case 0:
                                // 绑定微信
                                UMShareAPI.get(DailyQuestActivity.this).getPlatformInfo(DailyQuestActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                        Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
                                        // Reads openid, name, gender and profile_image_url from
                                        // the profile map. Any missing key gives null and is
                                        // passed on unchanged.
                                        String openid = map.get("openid");
                                        String name = map.get("name");
                                        String sex = map.get("gender");
                                        // Gender is mapped to a number before sending: "男" gives
                                        // 1, "女" gives 2, and null, empty or any other text gives
                                        // 0. For example, a profile returning "女" is sent as 2.
                                        int gender = 0;
                                        if (!ObjectUtils.isEmpty(sex)) {
                                            if (sex.equals("男")) {
                                                gender = 1;
                                            } else if (sex.equals("女")) {
                                                gender = 2;
                                            }
                                        }
                                        String headerurl = map.get("profile_image_url");
                                        // The task row is only marked as bound after the server
                                        // accepts the binding, not when the profile arrives.
                                        UserAPI.BindingWeChat(this, openid, name, gender, headerurl, new DialogCallback<LzyResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                                // Marks the first taskid "1" entry as done so that a
                                                // later redraw of this row reads status 1 and keeps
                                                // the bound state. If no such entry exists, only the
                                                // button below changes.
                                                for (UserTaskBean taskBean : taskBeanList) {
                                                    if (taskBean.taskid.equals("1")) {
                                                        taskBean.status = 1;
                                                        break;
                                                    }
                                                }
                                                tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                                tvGo.setText("已绑定");
                                                // Removing the listener stops a second bind request
                                                // from this row view.
                                                tvGo.setOnClickListener(null);
                                                // Stores the openid on the user bean held by App, so
                                                // code reading that bean sees the new binding.
                                                App.getInstance().getUserBean().openid = openid;
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                        Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media, int i) {
                                        Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            case 1:
                                // 绑定邀请码
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("绑定邀请码");
                                // Set up the input
                                final EditText input = (EditText) LayoutInflater.from(mContext).inflate(R.layout.include_edit, null);
                                builder.setView(input);
                                // Set up the buttons
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The text is sent exactly as typed, including an empty
                                        // string. The row only switches to its bound state when
                                        // the server replies with success.
                                        UserAPI.BindingPromoterCode(this, input.getText().toString(), new DialogCallback<LzyResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                                tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                                tvGo.setText("已绑定");
                                                tvGo.setOnClickListener(null);
                                            }
                                        });

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                                break;
                            case 2:
                                // 邀请好友下载安装
                                showShareDialog("test", "sdf");
                                break;
                            case 3:
                                // 完善信息
                                ActivityUtils.startActivity(PersonActivity.class);
                                break;
                            // Cases 4 to 6 post the event with its default type and close this
                            // screen. Cases 7 and 8 set type to 1 first, so a subscriber can tell
                            // the two groups apart.
                            case 4:
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 5:
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 6:
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 7:
                                tabEven.type = 1;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 8:
                                tabEven.type = 1;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                        }
                    }
                });

                // 设置任务状态
                switch (parentPos) {
                    // Row state comes from taskBeanList by a fixed mapping: section index n reads
                    // the entry whose taskid is n + 1 as a string. For example, section 0 ("绑定微信")
                    // reads taskid "1" and section 6 ("连续30天新闻阅读") reads taskid "7". If no entry
                    // matches, for instance because the task request has not returned yet, nothing
                    // in this switch runs and tv_go keeps its layout defaults until getData lays
                    // the open row out again.
                    case 0:
                        // 绑定微信
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            // Only the first entry with a matching taskid counts. The inner break
                            // ends the loop and the outer break ends the switch.
                            if (userTaskBean.taskid.equals("1")) {
                                // Only status 1 counts as done, and any other value shows the
                                // active button. Clearing the listener works here only because the
                                // click listener was attached earlier in this same method, so the
                                // order of the two steps matters.
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已绑定");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 1:
                        // 绑定邀请码
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            // Same lookup with taskid "2". From this case on, the done label is
                            // "已完成" rather than the "已绑定" used for the WeChat row.
                            if (userTaskBean.taskid.equals("2")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 2:
                        // 邀请好友下载安装
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("3")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 3:
                        // 完善信息
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("4")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    // The reading-streak rows, taskids "5" to "7", are marked done only by the
                    // server's status. Nothing on this screen writes their entries.
                    case 4:
                        // 连续7天新闻阅读
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("5")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 5:
                        // 连续15天新闻阅读
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("6")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 6:
                        // 连续30天新闻阅读
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("7")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 7:
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("8")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                    case 8:
                        for (UserTaskBean userTaskBean : taskBeanList) {
                            if (userTaskBean.taskid.equals("9")) {
                                if (userTaskBean.status == 1) {
                                    tvGo.setText("已完成");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_disable));
                                    tvGo.setOnClickListener(null);
                                } else {
                                    tvGo.setText("前往");
                                    tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
                                }
                                break;
                            }
                        }
                        break;
                }
            }
        });
        // Seven sections, indexes 0 to 6. Each index is matched both to a click action and to the
        // taskid that is one higher than it.
        elNewTask.addSection(getTaskSection("绑定微信", "+300", "首次绑定微信号"));
        elNewTask.addSection(getTaskSection("绑定邀请码", "+500", "输入好友邀请码可获得奖励，系统推荐您输入邀请码：BDYEVK4进行绑定，可快速获得友币"));
        elNewTask.addSection(getTaskSection("首次邀请好友绑定邀请码", "+500", "邀请好友下载安装都有头条并成功绑定邀请码，您将获得对应的友币奖励"));
        elNewTask.addSection(getTaskSection("完善个人资料", "+500", "完善资料，让系统推送新闻更加精准"));
        elNewTask.addSection(getTaskSection("连续7天新闻阅读", "+500", "连续7天阅读新闻获得更多友币"));
        elNewTask.addSection(getTaskSection("连续15天新闻阅读", "+1000", "连续15天阅读新闻获得更多友币"));
        elNewTask.addSection(getTaskSection("连续30天新闻阅读", "+2000", "连续30天阅读新闻获得更多友币"));
    }

    /**
     * Limited-time rows look up no status, so their go buttons always respond and keep the
     * layout's default styling.
     */
    private void initLimitTask() {
        elLimitTask.setExpandListener(new ExpandCollapseListener.ExpandListener<DailyQuestBean>() {
            @Override
            public void onExpanded(int i, DailyQuestBean questBean, View view) {
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_unfold);

                for (Section section : elNewTask.getSections()) {
                    section.expanded = false;
                    elNewTask.expand(section);
                }
                for (Section section : elEverydayTask.getSections()) {
                    section.expanded = false;
                    elEverydayTask.expand(section);
                }
            }
        });
        elLimitTask.setCollapseListener(new ExpandCollapseListener.CollapseListener<DailyQuestBean>() {
            @Override
            public void onCollapsed(int i, DailyQuestBean questBean, View view) {
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_fold);
            }
        });
        elLimitTask.setRenderer(new ExpandableLayout.Renderer<DailyQuestBean, String>() {
            @Override
            public void renderParent(View view, DailyQuestBean model, boolean isExpanded, final int parentPos) {
                TextView textView = view.findViewById(R.id.tv_name);
                TextView tvIntegral = view.findViewById(R.id.tv_integral);
                ImageView imageView = view.findViewById(R.id.iv_icon);
                // Rows in this list are drawn without the leading icon used by the other two
                // lists.
                imageView.setVisibility(View.GONE);
                textView.setText(model.name);
                tvIntegral.setText(model.integral);
            }

            @Override
            public void renderChild(View view, String model, final int parentPos, final int childPos) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(model);

                view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TabEven tabEven = new TabEven();
                        switch (parentPos) {
                            // Index 0 posts the event with its default type, while indexes 1 and 2
                            // set type 1. In every case the screen then closes.
                            case 0:
                                // 首页小红包
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 1:
                                // 每日翻红包
                                tabEven.type = 1;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 2:
                                // 百万挑战
                                tabEven.type = 1;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                        }
                    }
                });
            }
        });
        // The reward column shows plain text instead of an amount, since these rewards vary with
        // each activity.
        elLimitTask.addSection(getTaskSection("首页小红包", "根据活动而定", "参与“首页小红包”活动可获得友币"));
        elLimitTask.addSection(getTaskSection("每日翻红包", "根据活动而定", "参与”每日翻红包“活动可获得友币"));
        elLimitTask.addSection(getTaskSection("百万无限挑战活动", "根据活动而定", "参与”百万无限挑战“活动可获得友币"));
    }

    /**
     * Built like the limited-time list: it has no status lookup, and each go button posts a
     * TabEven and closes the screen.
     */
    private void initEverydayTask() {
        elEverydayTask.setExpandListener(new ExpandCollapseListener.ExpandListener<DailyQuestBean>() {
            @Override
            public void onExpanded(int i, DailyQuestBean questBean, View view) {
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_unfold);

                for (Section section : elNewTask.getSections()) {
                    section.expanded = false;
                    elNewTask.expand(section);
                }
                for (Section section : elLimitTask.getSections()) {
                    section.expanded = false;
                    elLimitTask.expand(section);
                }
            }
        });
        elEverydayTask.setCollapseListener(new ExpandCollapseListener.CollapseListener<DailyQuestBean>() {
            @Override
            public void onCollapsed(int i, DailyQuestBean questBean, View view) {
                ImageView imageView = view.findViewById(R.id.iv_arrow);
                imageView.setImageResource(R.mipmap.ic_fold);
            }
        });
        elEverydayTask.setRenderer(new ExpandableLayout.Renderer<DailyQuestBean, String>() {
            @Override
            public void renderParent(View view, DailyQuestBean model, boolean isExpanded, final int parentPos) {
                TextView textView = view.findViewById(R.id.tv_name);
                TextView tvIntegral = view.findViewById(R.id.tv_integral);
                textView.setText(model.name);
                tvIntegral.setText(model.integral);
            }

            @Override
            public void renderChild(View view, final String model, int parentPos, final int childPos) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(model);

                view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TabEven tabEven = new TabEven();
                        switch (parentPos) {
                            case 0:
                                // 阅读新闻
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 1:
                                // 分享新闻
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 2:
                                // 邀请好友绑定邀请码
                                tabEven.type = 2;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                            case 3:
                                // 分享“百万无限挑战”海报
                                tabEven.type = 1;
                                EventBus.getDefault().post(tabEven);
                                finish();
                                break;
                        }
                    }
                });
            }
        });
        // Four sections, indexes 0 to 3, in the same order as the click switch above.
        elEverydayTask.addSection(getTaskSection("阅读新闻", "+10", "每日阅读文章，系统会给予一定的友币奖励"));
        elEverydayTask.addSection(getTaskSection("分享新闻", "+30", "每日分享文章，系统会给予一定的友币奖励"));
        elEverydayTask.addSection(getTaskSection("邀请好友绑定邀请码", "+200", "每日邀请好友绑定邀请码，系统会给予一定的友币奖励"));
        elEverydayTask.addSection(getTaskSection("分享“百万无限挑战”海报", "+100", "每日分享活动海报，系统会给予一定的友币奖励"));
    }

    /**
     * Used by all three lists. Every section gets exactly one child string, so
     * childPos is always 0 in the renderers. The reward is shown as given, whether a "+300" style
     * amount or plain text.
     */
    public Section<DailyQuestBean, String> getTaskSection(String questName, String integral, String questInfo) {
        // Each call makes a new section and a new child list, so no two sections share the same
        // list of children.
        Section<DailyQuestBean, String> section = new Section<>();
        List<String> taskInfoList = new ArrayList<>();
        taskInfoList.add(questInfo);
        DailyQuestBean dailyQuestBean = new DailyQuestBean();
        dailyQuestBean.name = questName;
        dailyQuestBean.integral = integral;
        section.parent = dailyQuestBean;
        section.children = taskInfoList;
        return section;
    }

    /**
     * One listener shared by every platform button in the share dialog. It only shows a short
     * toast for each outcome.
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
            // The failure toast adds the SDK's error message to the fixed prefix.
            ToastUtils.showShort("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("取消");
        }
    };

    /**
     * 分享弹窗
     *
     * @param title   标题
     * @param content 内容
     */
    private void showShareDialog(String title, String content) {
        // The thumbnail is decoded from the app's share logo each time the dialog opens.
        UMImage image = new UMImage(DailyQuestActivity.this, BitmapFactory.decodeResource(DailyQuestActivity.this.getResources(), R.mipmap.logo_share));//资源文件
        // The link is fixed. Only the title and description change with the arguments.
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        Dialog mDialog = new Dialog(DailyQuestActivity.this);
        View dialogView = LayoutInflater.from(DailyQuestActivity.this).inflate(R.layout.dialog_share, null, false);
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);//外部点击取消
        mDialog.setCancelable(true);
        // The window is made full screen with a transparent background below. The root view
        // therefore covers the whole screen, and a tap anywhere outside a button closes the
        // dialog.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_weicha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes as soon as the share is handed to the SDK. The result arrives
                // later through shareListener.
                new ShareAction(DailyQuestActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_weicha_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(DailyQuestActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(DailyQuestActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(DailyQuestActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // The window is set up after setContentView: it is centred, has a transparent background
        // and fills the screen in both directions.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);    //此处可以设置dialog显示的位置为居中
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK. Without this, the WeChat profile request and the
        // share actions would not receive their result callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity after the superclass has finished tearing it
        // down.
        UMShareAPI.get(this).release();
    }
}
