/*
 * Exercises SearchNoticesActivity, a photo challenge screen, against the backend from
 * Device.connect with a freshly signed-up user. Challenges are fetched by id through
 * UserAPI.queryxractivity and passed to the activity as the activity extra. Each screen is used
 * only after its loading dialog has closed. Photos are supplied by tapping a slot, choosing camera
 * or album in the action sheet and answering the started picker with a small JPEG. Submissions are
 * then read back from the server by phone and challenge id.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.adapter.PhotoRecAdapter;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SearchNoticesActivityTest {
    private BackendServer backend;
    /**
     * Reset in setUp for every test; user.isdn is the key under which the backend stores this
     * user's submissions.
     */
    private BackendServer.User user;

    @Before
    public void setUp() {
        backend = Device.connect();
        user = Accounts.signUp(backend, "");
    }

    @Test
    public void showsTheChallengeUploadsDeletesAndSubmits() throws Exception {
        // Fetching challenge x1 from the server keeps the asserted texts and the bean handed to
        // the activity from the same record.
        ActivityBean bean = challenge("x1");
        SearchNoticesActivity a = open(bean);
        assertEquals("拍一张笑脸", text(a, R.id.tv_sub));
        assertEquals("每人限一次", text(a, R.id.tv_sub2));
        assertEquals("审核后发奖", text(a, R.id.tv_sub3));
        assertEquals("上传一张笑脸照", text(a, R.id.tv_desc));
        // The total label wraps the bean's total in a literal prefix and suffix, so a total of 12
        // is expected to read "...12个".
        assertEquals("..." + bean.total + "个", text(a, R.id.tv_total));
        // The photo strip's adapter must hold a list equal to the bean's avatars.
        assertEquals(bean.avatars, ((PhotoRecAdapter) ((RecyclerView) a.findViewById(R.id.rec_photo)).getAdapter()).getData());

        // An album pick followed by delete hides the delete icon again, and submitting with the
        // slot empty is refused with a toast.
        upload(a, R.id.iv_step1_photo, R.id.iv_step1_delete, false);
        click(a.findViewById(R.id.iv_step1_delete));
        assertEquals(View.GONE, a.findViewById(R.id.iv_step1_delete).getVisibility());
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("请选择步骤1图片", ShadowToast.getTextOfLatestToast());

        // This upload takes the camera path, so the file named in the picker's EXTRA_OUTPUT is the
        // one filled.
        upload(a, R.id.iv_step1_photo, R.id.iv_step1_delete, true);
        click(a.findViewById(R.id.tv_confirm));
        TextView confirm = a.findViewById(R.id.tv_confirm);
        // Submitting is asynchronous, and the button switching to the pending-review label signals
        // that the server has answered.
        Device.waitFor(() -> "待审核".equals(confirm.getText().toString()));
        assertFalse(confirm.isEnabled());
        JsonObject sub = backend.submission(user.isdn, "x1");
        // A new submission is expected to have status 0 and an image1 equal to the MD5 the backend
        // recorded for the last uploaded file.
        assertEquals(0, sub.get("status").getAsInt());
        assertEquals(backend.lastMd5, sub.get("image1").getAsString());
        // Reopened, the slot shows the photo the server holds for it.
        ImageView photo = open(bean).findViewById(R.id.iv_step1_photo);
        // The reopened screen loads the image asynchronously, so the test waits for a
        // BitmapDrawable instead of checking at once.
        Device.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void submitAsksForThePhotosEachTypeNeeds() throws Exception {
        // Each row is {challenge id, toast expected when only the first step-1 photo is given}. x2
        // and x3 want a second step-1 photo, and x5 wants a step-3 photo instead.
        String[][] cases = {{"x2", "请选择步骤1图片2"}, {"x3", "请选择步骤1图片2"}, {"x5", "请选择步骤3图片"}};
        // Declared outside the loop because the last screen, for x5, is completed after the loop
        // ends.
        SearchNoticesActivity a = null;
        for (String[] c : cases) {
            a = open(challenge(c[0]));
            upload(a, R.id.iv_step1_photo, R.id.iv_step1_delete, false);
            click(a.findViewById(R.id.tv_confirm));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            // x3 also needs a third step-1 photo, so filling the second slot produces a further
            // refusal.
            if (c[0].equals("x3")) {
                upload(a, R.id.iv_step1_2_photo, R.id.iv_step1_2_delete, false);
                click(a.findViewById(R.id.tv_confirm));
                assertEquals("请选择步骤1图片3", ShadowToast.getTextOfLatestToast());
            }
        }
        // type 5 sends the step-3 photo as image2
        upload(a, R.id.iv_step3_photo, R.id.iv_step3_delete, false);
        click(a.findViewById(R.id.tv_confirm));
        // The server is polled because nothing on screen is waited on for this submission.
        Device.waitFor(() -> backend.submission(user.isdn, "x5") != null);
        assertEquals(backend.lastMd5, backend.submission(user.isdn, "x5").get("image2").getAsString());
    }

    @Test
    public void ruleAndLinkOpenPagesAndShareSendsTheChallengePage() {
        SearchNoticesActivity a = open(challenge("x4"));
        click(a.findViewById(R.id.tv_rule));
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the intent that click started, in order.
        Intent rule = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("https://www.baidu.com/", rule.getStringExtra("url"));
        click(a.findViewById(R.id.tv_link));
        // Only the tail of the link is checked, which leaves the host prefix free.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url")
                .endsWith("/article/ArticleIndex.html?fromUser=A1B2C3D4E5F60718293A4B5C6D7E8F90&id=2c5fbf58eaa1406793827d451682ffaa"));

        // The toolbar subtitle opens the share dialog. Picking the tv_weicha entry should share
        // the challenge page to WEIXIN and dismiss the dialog.
        click(a.findViewById(R.id.toolbar_subtitle_tv));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_weicha));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.platform);
        assertEquals("http://admin.newsapp.example/article/Unlimited.html", ShareAction.lastShared.url);
        assertFalse(share.isShowing());
    }

    /**
     * Requests challenge id through the app's API with a null first argument and blocks until the
     * callback stores the first element of data.result.
     */
    private static ActivityBean challenge(String id) {
        // AtomicReference carries the value out of the callback so the polling lambda can see it.
        AtomicReference<ActivityBean> bean = new AtomicReference<>();
        UserAPI.queryxractivity(null, id, new DialogCallback<LzyResponse<ActivityBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ActivityBean>> response) {
                bean.set(response.body().data.result.get(0));
            }
        });
        Device.waitFor(() -> bean.get() != null);
        return bean.get();
    }

    private static SearchNoticesActivity open(ActivityBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNoticesActivity.class).putExtra("activity", bean);
        SearchNoticesActivity a = Robolectric.buildActivity(SearchNoticesActivity.class, intent).setup().get();
        // The activity's loading dialog closing is taken to mean its first requests are done,
        // based on that dialog being the latest one ShadowDialog recorded.
        Device.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** Taps the slot, chooses camera or album in the action sheet and answers the started picker with a JPEG. */
    private static void upload(SearchNoticesActivity a, int slot, int delete, boolean camera) throws Exception {
        click(a.findViewById(slot));
        ArrayList<View> found = new ArrayList<>();
        // Action sheet items are found by their visible text anywhere in the content view, and the
        // first match is tapped.
        a.findViewById(android.R.id.content).findViewsWithText(found, camera ? "拍照" : "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // For the camera, the app chose the output file and passed it as EXTRA_OUTPUT, so the JPEG
        // is written there. For the album, a cache file is created and returned as the result's
        // data URI.
        File jpeg = camera ? new File(((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(a.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 16 by 16 bitmap gives the app a decodable JPEG at minimal cost.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data Intent, as a capture written to EXTRA_OUTPUT returns
        // none.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(jpeg)));
        // The slot's delete icon turning visible marks that the photo was accepted.
        Device.waitFor(() -> a.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    /**
     * Clicks, then drains the main looper so posted work such as toasts and dialogs has run before
     * the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
