/*
 * Checks how WebViewActivity picks its page from intent extras, how its WebViewClient handles
 * share links, and how back walks the history. It also checks where finishing an added page
 * routes. The open helper builds the activity from an Intent of extras. The backend from
 * Device.connect records clicks and answers article lookups, and its click list is read under the
 * backend's lock.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.MainActivity;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Device.connect();
    }

    @Test
    public void loadsTheArticleByIdAndReportsTheAdClick() {
        // An id based on nanoTime keeps this test's click record apart from any left by other
        // tests.
        String newsId = "ad-" + System.nanoTime();
        WebViewActivity a = open(new Intent().putExtra("news_id", newsId).putExtra("is_ad", true));
        // With a news_id extra and no url, the page is built from the article path with an empty
        // fromUser and that id.
        assertEquals("http://admin.news-site.example/article/ArticleIndex.html?fromUser=&id=" + newsId,
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        Device.waitFor(() -> {
            // Polls the backend's click list under its lock until an ad click for this id appears.
            synchronized (backend) {
                for (JsonObject c : backend.clicks) {
                    if (c.get("kind").getAsString().equals("ad") && c.get("id").getAsString().equals(newsId)) return true;
                }
                return false;
            }
        });
    }

    @Test
    public void shareLinkFetchesTheArticleAndOpensTheShareDialog() {
        WebViewActivity a = open(new Intent().putExtra("url", "https://www.newsapp.example/list.html"));
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // An ordinary link is left to the WebView. A share: URL carrying JSON with an article id
        // and category is intercepted and starts a lookup of that article.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.newsapp.example/a.html"));
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "share://{\"id\":\"c0-1\",\"categoryId\":\"0\"}"));
        // The share dialog appears only after the article is fetched, which is why the test waits
        // for it.
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_weicha).performClick();
        // The title and description come from the fetched article c0-1, and the shared link points
        // to the outside article page for that id.
        assertEquals("城市地铁新线今日开通", ShareAction.lastShared.title);
        assertEquals("三条新线同时运营", ShareAction.lastShared.description);
        assertTrue(ShareAction.lastShared.url.contains("/article/ArticleIndexOutside.html?fromUser=&id=c0-1"));
        assertFalse(share.isShowing());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        String url = "https://www.newsapp.example/act/new.html";
        WebViewActivity a = open(new Intent().putExtra("url", url));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview));
        assertEquals(url, web.getLastLoadedUrl());
        // Two history entries let the first back press move back within the page instead of
        // closing it.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory("https://www.newsapp.example/act/next.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses are consumed. The first calls goBack once, and the second, with no earlier
        // entry left, finishes the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishingAnAddedPageRoutesByTokenAndFirstRun() {
        // The three calls walk the routing. A stored token leads to MainActivity, no token on
        // first run leads to GuideActivity, and no token after the first run leads to
        // LoginActivity.
        SPUtils.getInstance().put("token", "seed-token-1");
        assertEquals(MainActivity.class.getName(), finishAddedPage());
        SPUtils.getInstance().remove("token");
        assertEquals(GuideActivity.class.getName(), finishAddedPage());
        // Setting isfirst to false is what moves the route from the guide to login.
        SPUtils.getInstance().put("isfirst", false);
        assertEquals(LoginActivity.class.getName(), finishAddedPage());
    }

    /**
     * Opens a page flagged is_add, finishes it, idles the looper so the follow-up start runs, and
     * returns the class that was started.
     */
    private String finishAddedPage() {
        open(new Intent().putExtra("url", "https://www.newsapp.example/").putExtra("is_add", true)).finish();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static WebViewActivity open(Intent extras) {
        // Callers pass only extras; the target class is set here.
        extras.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        return Robolectric.buildActivity(WebViewActivity.class, extras).setup().get();
    }
}
