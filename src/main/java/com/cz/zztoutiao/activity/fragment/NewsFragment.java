/*
 * BaseListFragmet drives the paging. initData starts autoRefresh, and loadData asks the server for
 * one page of this fragment's category. The answer goes back through onGetDataSuc or
 * onGetDataFail. bindData then replaces or extends the adapter's list, and getData hands that same
 * list back to the base class. The adapter is made in bindRecyclerView, so that must run before
 * bindData or getData, which would otherwise meet a null adapter.
 */
package com.cz.zztoutiao.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.adapter.NewsAdapter;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseListFragmet;
import com.cz.zztoutiao.bean.NewsBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * One news category: pages of articles from QueryCmsArticle; a tap opens the article, or an ad's
 * link, in WebViewActivity.
 */
public class NewsFragment extends BaseListFragmet<NewsBean> {

    private NewsAdapter newsAdapter;

    public static NewsFragment newInstance(int categoryId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    private int getCategoryId() {
        // Only instances made by newInstance carry this argument; without it getArguments()
        // returns null and this call throws.
        return getArguments().getInt("categoryId");
    }

    @Override
    protected void bindRecyclerView(RecyclerView recyclerView) {
        newsAdapter = new NewsAdapter(new ArrayList<NewsBean>());
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped position from the adapter's own list, the one bindData fills.
                NewsBean item = (NewsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("news_id", item.id);
                intent.putExtra("url_title", item.title);
                // An ad opens its own link and is reported as clicked by WebViewActivity.
                if (!TextUtils.isEmpty(item.isAd) && Integer.valueOf(item.isAd) > 0) {
                    // With isAd "1" the page loads item.link and is flagged as an ad; with "0", an
                    // empty or a null isAd it gets only the id and the title.
                    intent.putExtra("url", item.link);
                    intent.putExtra("is_ad", true);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        autoRefresh();
    }

    @Override
    protected void loadData(int page, int pageSize) {
        UserAPI.QueryCmsArticle(this, String.valueOf(getCategoryId()), page, new DialogCallback<LzyResponse<NewsBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<NewsBean>> response) {
                onGetDataSuc(response.body().data.result);
            }

            @Override
            public void onError(Response<LzyResponse<NewsBean>> response) {
                super.onError(response);
                // super.onError shows the server's message as a toast before the base class is
                // told that the page failed.
                onGetDataFail();
            }
        });
    }

    @Override
    protected void bindData(boolean isRefresh, List<NewsBean> data) {
        // A refresh always replaces the whole list; a later page is appended only when it isn't
        // null.
        if (isRefresh) {
            newsAdapter.setNewData(data);
        } else if (data != null) {
            newsAdapter.addData(data);
        }
    }

    @Override
    protected List<NewsBean> getData() {
        return newsAdapter.getData();
    }
}
