/*
 * Binds adapters to a RecyclerView inside a bare activity and reads the bound row views. Message
 * rows hide their "go" view when there is no link. Point rows choose sign, unit and label by type
 * and flag. Activity rows, fetched from the backend through UserAPI, choose their layout by image
 * count and show a tag by status.
 */
package com.cz.zztoutiao.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.zztoutiao.R;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.bean.ActivityBean;
import com.cz.zztoutiao.bean.MsgBean;
import com.cz.zztoutiao.bean.PointBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.device.Device;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The linear layout manager is needed for the RecyclerView to lay out any rows, and setting it
     * as the content view lets it be measured so rows bind.
     */
    private RecyclerView shown(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        return rv;
    }

    /**
     * Same scroll-then-wait approach as in the news tests: a row not yet laid out has no view
     * holder.
     */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        Device.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void msgRowHidesGoWithoutLink() {
        // plain keeps a null linkurl, which is the case that must hide tv_go.
        MsgBean link = new MsgBean(), plain = new MsgBean();
        link.linkurl = "https://www.newsapp.example/m";
        MsgAdapter adapter = new MsgAdapter();
        adapter.setNewData(Arrays.asList(link, plain));
        RecyclerView rv = shown(adapter);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_go).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_go).getVisibility());
    }

    @Test
    public void moneyRowsSignAndUnitByTypeAndFlag() {
        PointBean gain = new PointBean(), spend = new PointBean();
        gain.type = 1;
        gain.flag = 1;
        gain.point = 5;
        spend.type = 2;
        spend.flag = 2;
        spend.point = 0.5;
        MoneySubsidiaryAdapter adapter = new MoneySubsidiaryAdapter();
        adapter.setNewData(Arrays.asList(gain, spend));
        RecyclerView rv = shown(adapter);
        View g = row(rv, 0), s = row(rv, 1);
        // The regex accepts "+5" or "+5.0" because point is a double. gain (type 1, flag 1, point
        // 5) shows "+5…友币" and "获得"; spend (type 2, flag 2, point 0.5) shows "-0.5现金" and "消耗".
        // Both fields differ between the rows, so this does not tell which field picks the sign
        // and which the unit.
        assertTrue(text(g, R.id.tv_sub).matches("\\+5(\\.0)?友币"));
        assertEquals("获得", text(g, R.id.tv_type));
        assertEquals("-0.5现金", text(s, R.id.tv_sub));
        assertEquals("消耗", text(s, R.id.tv_type));
    }

    @Test
    public void activityRowsTypeAndStatusTag() {
        Device.connect();
        AtomicReference<List<ActivityBean>> answer = new AtomicReference<>();
        // The callback only stores the result list; the wait below blocks until it has arrived.
        UserAPI.queryxractivity(null, "", new DialogCallback<LzyResponse<ActivityBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ActivityBean>> response) {
                answer.set(response.body().data.result);
            }
        });
        Device.waitFor(() -> answer.get() != null);
        // x3: three images, ongoing; x6: one image, not started; x8: drawn
        RecyclerView rv = shown(new ActivityListAdapter(answer.get()));
        // Rows are fetched by adapter position 2, 5 and 7; the names r0 to r2 only give their
        // order.
        View r0 = row(rv, 2), r1 = row(rv, 5), r2 = row(rv, 7);
        assertNotNull(r0.findViewById(R.id.iv_three));
        assertNull(r1.findViewById(R.id.iv_three));
        // createDate arrives as a string of epoch milliseconds, which is parsed and formatted in
        // the default time zone before the comparison.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(answer.get().get(2).createDate))),
                text(r0, R.id.tv_sub));
        // getCreatedFromResId, from Robolectric's drawable shadow, tells which mipmap built the
        // tag. The ongoing row hides its tag, the not-started row uses active_ic_will and the
        // drawn row uses active_ic_open.
        assertEquals(View.GONE, r0.findViewById(R.id.iv_tag).getVisibility());
        ImageView tag1 = r1.findViewById(R.id.iv_tag), tag2 = r2.findViewById(R.id.iv_tag);
        assertEquals(R.mipmap.active_ic_will, shadowOf(tag1.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tag2.getVisibility());
        assertEquals(R.mipmap.active_ic_open, shadowOf(tag2.getDrawable()).getCreatedFromResId());
    }
}
