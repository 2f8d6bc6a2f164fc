/*
 * Drives DialogActivity once for each result type and checks the message and button label that
 * type produces. It then checks that tapping the button finishes the activity. Each case builds a
 * fresh activity from an Intent that carries the type and a point value of 88.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cz.zztoutiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void eachTypeShowsItsMessageAndTheButtonCloses() {
        // Each row is {type, expected message, expected button text}. Types 24 and 23 are expected
        // to show the same messages as -2 and -3.
        Object[][] cases = {{0, "恭喜获得88友币", "领取"}, {-1, "很遗憾，没有抽中", "确定"}, {-2, "活动未开始", "确定"},
                {24, "活动未开始", "确定"}, {-3, "活动已结束", "确定"}, {23, "活动已结束", "确定"},
                {-4, "未登录用户领取了", "确定"}, {-5, "人数已满了", "确定"}};
        for (Object[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                    .putExtra("type", (int) c[0]).putExtra("point", 88);
            // Only the type 0 case supplies the red extra, and its button is expected to read that
            // same text.
            if ((int) c[0] == 0) intent.putExtra("red", "领取");
            // A new activity is built for each case because the previous one was finished by its
            // button click.
            DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
            assertEquals(c[1], ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            TextView button = dialog.findViewById(R.id.tv_confirm);
            assertEquals(c[2], button.getText().toString());
            button.performClick();
            assertTrue(dialog.isFinishing());
        }
    }
}
