/*
 * Signs up a fresh account on the backend returned by Device.connect, picks female and a birthday
 * in PersonActivity, and saves. It then checks that both the server's user record and the App's
 * cached UserBean hold the new values.
 */
package com.cz.zztoutiao.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.App;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Test
    public void savesSexAndBirthday() {
        BackendServer backend = Device.connect();
        String phone = Accounts.signUp(backend, "").isdn;
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Choosing the female radio button is expected to be stored as sex "2".
        person.findViewById(R.id.rb_female).performClick();
        ((EditText) person.findViewById(R.id.et_birthday)).setText("1990-05-06");
        person.findViewById(R.id.tv_save).performClick();
        // Saving goes through the network, so the test polls until the activity finishes before it
        // reads either record.
        Device.waitFor(person::isFinishing);

        assertEquals("2", backend.user(phone).sex);
        assertEquals("1990-05-06", backend.user(phone).birthday);
        assertEquals("2", App.getInstance().getUserBean().sex);
        assertEquals("1990-05-06", App.getInstance().getUserBean().birthday);
    }
}
