/*
 * Shows nine fixed red-packet image slots, fills them from the server's packet list and reacts
 * when a slot is tapped. initData loads the packets into redPacketBeanList and puts each packet's
 * image into the slot chosen by its showType code; pull-to-refresh reruns initData. onViewClicked
 * uses the same code-to-slot mapping in reverse to find the packets for a tapped slot. It passes
 * each one to showDialog, which opens a web page or a result dialog, or asks the server to draw a
 * prize, depending on activityType and status. redPacketBeanList is the state shared between
 * loading and clicking.
 */
package com.cz.zztoutiao.activity.fragment.make;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.DialogActivity;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseFragment;
import com.cz.zztoutiao.bean.RedPacketBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedCenterFragment extends BaseFragment {


    @BindView(R.id.iv_red1)
    ImageView ivRed1;
    @BindView(R.id.iv_red2)
    ImageView ivRed2;
    @BindView(R.id.iv_red3)
    ImageView ivRed3;
    @BindView(R.id.iv_red4)
    ImageView ivRed4;
    @BindView(R.id.iv_red5)
    ImageView ivRed5;
    @BindView(R.id.iv_red6)
    ImageView ivRed6;
    @BindView(R.id.iv_red7)
    ImageView ivRed7;
    @BindView(R.id.iv_red8)
    ImageView ivRed8;
    @BindView(R.id.iv_red9)
    ImageView ivRed9;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the packets from the latest successful load. Taps read this list, so a tap does
     * nothing before the first response arrives or after a response that carries no packets.
     */
    List<RedPacketBean>  redPacketBeanList = new ArrayList<>();
    @Override
    protected void initUI() {

        // Only pull-to-refresh is used, and each refresh simply reruns initData.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_red_center, viewGroup, false);
    }

    @Override
    protected void initData() {

        // Runs for the first load and again on every pull-to-refresh. The list and the slot images
        // change only inside the success callback.
        UserAPI.queryredpacket(this, "", new DialogCallback<LzyResponse<List<RedPacketBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<RedPacketBean>>> response) {

                finishRefresh(refreshLayout);

                // a refresh replaces the previously loaded packets
                redPacketBeanList.clear();
                // isEmpty treats both a null and an empty list as empty, which leaves
                // redPacketBeanList empty. The slot images are not cleared, so a slot whose packet
                // is gone keeps showing its last image.
                if(!ObjectUtils.isEmpty(response.body().data)){
                    redPacketBeanList.addAll(response.body().data);
                }

                // Each showType code names one slot: 111, 121 and 122 go to slots 1 to 3; 221 and
                // 222 to slots 4 and 5; 211 to slot 6; 311 to slot 7; and 321 and 322 to slots 8
                // and 9. Codes outside this set are skipped. If two packets share a code, both
                // load into the same view and the later load is the one left showing.
                for (RedPacketBean redPacketBean : redPacketBeanList) {

                    switch (redPacketBean.showType){

                        case "321":

                            // An image starting with http is loaded as given. Any other value is
                            // treated as a path and appended to the fixed media host, so "/a.png"
                            // becomes that host followed by "/a.png".
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed8);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed8);
                            }
                            break;

                        case "322":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed9);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed9);
                            }
                            break;

                        case "221":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed4);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed4);
                            }
                            break;
                        case "222":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed5);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed5);
                            }
                            break;
                        case "111":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed1);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed1);
                            }
                            break;
                        case "121":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed2);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed2);
                            }
                            break;
                        case "122":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed3);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed3);
                            }
                            break;
                        case "211":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed6);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed6);
                            }
                            break;
                        case "311":
                            if(redPacketBean.image.startsWith("http")){
                                Glide.with(getActivity()).load(redPacketBean.image).into(ivRed7);
                            }else{
                                Glide.with(getActivity()).load("http://media.example"+redPacketBean.image).into(ivRed7);
                            }
                            break;
                            default:
                                break;
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<RedPacketBean>>> response) {
                super.onError(response);
                // On failure the indicator is closed, and the list and the images keep their
                // earlier contents.
                finishRefresh(refreshLayout);
            }
        });
    }


    /**
     * A single handler serves all nine slots. Each case scans the whole list for packets whose
     * showType matches that slot's code from initData. The inner break leaves only the switch, so
     * every matching packet gets its own showDialog call, and a slot with no matching packet does
     * nothing.
     */
    @OnClick({R.id.iv_red1, R.id.iv_red2, R.id.iv_red3, R.id.iv_red4, R.id.iv_red5, R.id.iv_red6, R.id.iv_red7, R.id.iv_red8, R.id.iv_red9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_red1:

                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "111":
                            showDialog(redPacketBean);
                            break;
                    }
                }

                break;
            case R.id.iv_red2:

                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "121":
                            showDialog(redPacketBean);
                            break;
                    }
                }


                break;
            case R.id.iv_red3:

                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "122":
                            showDialog(redPacketBean);
                            break;
                    }
                }

                break;
            case R.id.iv_red4:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "221":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;

            case R.id.iv_red5:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "222":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;

            case R.id.iv_red6:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "211":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;

            case R.id.iv_red7:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "311":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;

            case R.id.iv_red8:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "321":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;

            case R.id.iv_red9:
                for (RedPacketBean redPacketBean : redPacketBeanList) {
                    switch (redPacketBean.showType) {
                        case "322":
                            showDialog(redPacketBean);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Picks what a tap does for one packet. A packet with activityType 1 and a non-empty
     * activityUrl opens that address in WebViewActivity, whatever its status. Otherwise status 0
     * and 2 open DialogActivity with the fixed types 24 and 23, status 1 asks the server to draw,
     * and any other status does nothing.
     */
    private void showDialog(RedPacketBean redPacketBean) {

        if(redPacketBean.activityType == 1 && !ObjectUtils.isEmpty(redPacketBean.activityUrl)){
            //web
            Intent intent =new Intent(getActivity(), WebViewActivity.class );
            intent.putExtra("url",redPacketBean.activityUrl);
            startActivity(intent);
            return;
        }

        switch (redPacketBean.status){
            case 0:
                Intent intent0 =new Intent(getActivity(), DialogActivity.class );
                intent0.putExtra("type",24);
                startActivity(intent0);
                break;
            case 1:

                // Sends the packet's id to the draw service. The dialog opens only after a
                // successful response; this code starts no dialog when the request fails.
                UserAPI.prizedrawservice(RedCenterFragment.this, redPacketBean.id, new DialogCallback<LzyResponse<Map<String, String>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Map<String, String>>> response) {

                        String status = response.body().data.get("status");
                        String point = response.body().data.get("point"); // 积分
                        // Missing or empty values keep the default of 0. For example, status "5"
                        // with point "20" opens DialogActivity with type 5 and point 20, and a
                        // response without point gives point 0.
                        int  statusInt =0;
                        int  pointInt =0;
                        if(!ObjectUtils.isEmpty(status)){
                            statusInt = Integer.valueOf(status);
                        }
                        if(!ObjectUtils.isEmpty(point)){
                            pointInt = Integer.valueOf(point);
                        }

                        Intent intent =new Intent(getActivity(), DialogActivity.class );
                        // The server's status becomes the dialog type, so the same DialogActivity
                        // shows whichever outcome the draw reported.
                        intent.putExtra("type",statusInt);
                        intent.putExtra("point",pointInt);
                        startActivity(intent);
                    }
                });

                break;
            case 2:
                Intent intent2 =new Intent(getActivity(), DialogActivity.class );
                intent2.putExtra("type",23);
                startActivity(intent2);
                break;
        }
    }
}
