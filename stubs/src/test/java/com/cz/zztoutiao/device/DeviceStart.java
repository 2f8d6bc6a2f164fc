// Stand-in for starting the app on a device: the README's start command runs this with
// -Dtest=DeviceStart. It starts the backend stand-in, lets Robolectric boot App, launches the
// manifest's launcher activity, follows the screens it opens, signs in as the seeded user the
// way a person does, and saves a picture of each screen to target/screens with its texts.
package com.cz.zztoutiao.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.fragment.HomeFragment;
import com.cz.zztoutiao.backend.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceStart {
    private static final String PHONE = System.getProperty("phone", "13800000000");
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = Device.connect();
        System.out.println("[device] backend stand-in on port " + backend.port());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(launch);
        // Without a saved token the launcher hands over to the guide or the login screen.
        while (activity.isFinishing()) {
            // Under Robolectric, startActivity only records the intent on the shadow application
            // and launches nothing. Each screen the app opens is therefore popped from that record
            // and built by hand through show, not brought up by the system.
            activity = show(shadowOf(app).getNextStartedActivity());
        }
        if (activity.findViewById(R.id.tv_start) != null) {
            activity.findViewById(R.id.tv_start).performClick();
            activity = show(shadowOf(app).getNextStartedActivity());
        }
        if (activity.findViewById(R.id.tv_login) != null) {
            ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
            activity.findViewById(R.id.tv_get_code).performClick();
            Device.waitFor(() -> backend.lastCode(PHONE) != null);
            ((EditText) activity.findViewById(R.id.et_code)).setText(backend.lastCode(PHONE));
            activity.findViewById(R.id.tv_login).performClick();
            Device.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            activity = show(shadowOf(app).getNextStartedActivity());
        }
        // Taps each news category as a reader does; prints whether its title is shown whole.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.tabs)).getChildAt(0);
                ViewPager pager = fragment.getView().findViewById(R.id.pager);
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    TextView tab = (TextView) tabs.getChildAt(i);
                    tab.performClick();
                    // The pager scrolls by the clock as it is drawn: a second on, it ends at the page.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    pager.computeScroll();
                    Device.settle(500);
                    Rect shown = new Rect();
                    boolean whole = tab.getGlobalVisibleRect(shown) && shown.width() == tab.getWidth()
                            && tab.getPaint().measureText(tab.getText().toString())
                            <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight();
                    File file = new File("target/screens/" + (++shot) + "-category-" + i + ".png");
                    Device.screenshot(activity, file);
                    System.out.println("[device] " + file + ": " + tab.getText() + (whole ? " shown whole" : " cut off"));
                }
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Unlike a device, where the system launches the activity, Robolectric's
        // buildActivity(...).setup() constructs it here and drives it straight through create,
        // start, resume and visible on the test thread.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Device.settle(1500);
        File file = new File("target/screens/" + (++shot) + "-" + type.getSimpleName() + ".png");
        System.out.println("[device] " + file + ": " + Device.screenshot(activity, file));
        return activity;
    }
}
