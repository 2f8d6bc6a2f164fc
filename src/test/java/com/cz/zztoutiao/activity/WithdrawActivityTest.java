/*
 * Walks the point exchange. WithdrawActivity lists options from the backend in a two-column grid,
 * and one chosen option is passed to ConfirmExchangeActivity. That screen sends the withdrawal and
 * returns RESULT_OK, which closes the list screen too. A second test confirms an option that costs
 * more than the balance. Both sign up with the same invite code and expect 500 points, and backend
 * state is changed and read under its lock.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.adapter.WithdrawAdapter;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.WithdrawBean;
import com.cz.zztoutiao.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Device.connect();
    }

    @Test
    public void exchangeTakesPointsAndClosesBothScreens() {
        BackendServer.User user = Accounts.signUp(backend, "BDYEVK4");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The account is expected to show 500 points right after signing up with this invite code.
        assertEquals("500", ((TextView) withdraw.findViewById(R.id.tv_integral)).getText().toString());
        RecyclerView rows = withdraw.findViewById(R.id.rec_lv);
        Device.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());

        withdraw.findViewById(R.id.tv_exchange).performClick();
        // Exchanging with nothing selected is refused with a toast.
        assertEquals("请选择可用友币", ShadowToast.getTextOfLatestToast());
        // Taps row 1 and then row 0. The count below shows the second tap replaces the first
        // selection instead of adding to it, leaving row 0 (w1) chosen.
        for (int i : new int[]{1, 0}) {
            // Rows are bound after layout, so each view holder is awaited before it is clicked.
            Device.waitFor(() -> rows.findViewHolderForAdapterPosition(i) != null);
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        int selected = 0;
        for (WithdrawBean bean : ((WithdrawAdapter) rows.getAdapter()).getData()) {
            selected += bean.isSelect ? 1 : 0;
        }
        assertEquals(1, selected);
        withdraw.findViewById(R.id.tv_exchange).performClick();
        ShadowActivity.IntentForResult started = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(ConfirmExchangeActivity.class.getName(), started.intent.getComponent().getClassName());
        WithdrawBean item = started.intent.getParcelableExtra("item");
        assertEquals("w1", item.id);

        // Raises the server balance to 1500 so the 1000-point option is affordable; 1500 - 1000
        // leaves the 500 checked afterwards.
        synchronized (backend) {
            user.point = "1500";
        }
        // Remembers the count so the new record is found at this index afterwards.
        int withdrawals = backend.withdrawals.size();
        ConfirmExchangeActivity confirm = Robolectric.buildActivity(ConfirmExchangeActivity.class, started.intent).setup().get();
        // The confirm screen shows the point cost of the item it was handed.
        assertEquals("需1000友币", ((TextView) confirm.findViewById(R.id.tv_integral)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        Device.waitFor(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        synchronized (backend) {
            assertEquals(500, user.points());
            assertEquals(withdrawals + 1, backend.withdrawals.size());
            assertEquals("w1", backend.withdrawals.get(withdrawals).get("cashCfgId").getAsString());
            assertEquals(user.id, backend.withdrawals.get(withdrawals).get("userId").getAsString());
        }
        // Feeding RESULT_OK back to the list screen makes it finish as well.
        shadowOf(withdraw).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void choiceBeyondCoinsIsRefused() {
        BackendServer.User user = Accounts.signUp(backend, "BDYEVK4");
        // A hand-built item costing 1000 points, against the 500 the new account holds.
        WithdrawBean item = new WithdrawBean();
        item.id = "w1";
        item.cash = "1";
        item.point = "1000";
        Intent intent = new Intent().putExtra("item", item);
        ConfirmExchangeActivity confirm = Robolectric.buildActivity(ConfirmExchangeActivity.class, intent).setup().get();
        confirm.findViewById(R.id.tv_confirm).performClick();
        Device.waitFor(() -> "友币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        // A refused exchange leaves the balance unchanged.
        assertEquals(500, backend.user(user.isdn).points());
    }
}
