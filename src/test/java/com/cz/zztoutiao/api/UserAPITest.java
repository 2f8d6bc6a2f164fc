/*
 * Calls UserAPI endpoints that no screen drives, against the connected backend. Each call waits on
 * a Got callback, then checks the parsed answer and, where useful, the backend's own state. The
 * calls depend on their order: the account is signed up first, reading messages clears the has-new
 * flag that was checked before it, the point-log page depends on entries added just before, and
 * quitting comes last because it clears the token.
 */
package com.cz.zztoutiao.api;

import static org.junit.Assert.*;

import com.cz.zztoutiao.Accounts;
import com.cz.zztoutiao.backend.BackendServer;
import com.cz.zztoutiao.bean.MsgBean;
import com.cz.zztoutiao.bean.PointBean;
import com.cz.zztoutiao.bean.RedPacketBean;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.device.Device;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserAPITest {
    private BackendServer backend;

    /** Takes the answer; subclassed anonymously so JsonCallback sees the answer type. */
    static class Got<T> extends DialogCallback<T> {
        /**
         * Stays null after an error; done is still set so await returns, and the following
         * dereference then fails the test.
         */
        T body;
        boolean done;

        @Override
        public void onSuccess(Response<T> response) {
            body = response.body();
            done = true;
        }

        @Override
        public void onError(Response<T> response) {
            done = true;
        }
    }

    /**
     * Returns the same callback so a call can be awaited and read in one expression.
     */
    private static <C extends Got<?>> C await(C got) {
        Device.waitFor(() -> got.done);
        return got;
    }

    private static String md5(byte[] bytes) throws Exception {
        // BigInteger with signum 1 reads the digest as positive, and %032x pads with zeros to 32
        // hex digits, so a digest that starts with 0x0f keeps its leading "0f".
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Written to the app's cache directory; a second call with the same name overwrites the
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Before
    public void setUp() {
        backend = Device.connect();
    }

    @Test
    public void callsWithoutScreensSendTheirOperationAndParseTheAnswer() throws Exception {
        BackendServer.User user = Accounts.signUp(backend, "BDYEVK4");
        Got<LzyResponse<UserBean>> info = new Got<LzyResponse<UserBean>>() {};
        UserAPI.QueryUserInfo("", info);
        assertEquals(user.isdn, await(info).body.data.isdn);

        Got<LzyResponse<Map<String, String>>> hasNew = new Got<LzyResponse<Map<String, String>>>() {};
        UserAPI.QueryMessageCenterHasNew("", hasNew);
        // Before the messages are read the flag is "1"; after QueryMessageUser the same query
        // returns "0".
        assertEquals("1", await(hasNew).body.data.get("hasNew"));
        Got<LzyResponse<MsgBean>> msgs = new Got<LzyResponse<MsgBean>>() {};
        UserAPI.QueryMessageUser("", msgs);
        assertEquals("新活动上线", await(msgs).body.data.result.get(1).headTitle);
        Got<LzyResponse<Map<String, String>>> seen = new Got<LzyResponse<Map<String, String>>>() {};
        UserAPI.QueryMessageCenterHasNew("", seen);
        assertEquals("0", await(seen).body.data.get("hasNew"));
        Got<LzyResponse<Object>> deleted = new Got<LzyResponse<Object>>() {};
        UserAPI.DeleteMessageUser("", "g2", deleted);
        assertEquals(0, await(deleted).body.code);
        assertTrue(backend.user(user.isdn).deletedMessages.contains("g2"));

        Got<LzyResponse<List<Map<String, String>>>> groups = new Got<LzyResponse<List<Map<String, String>>>>() {};
        UserAPI.queryusergroup("", groups);
        assertEquals("达人", await(groups).body.data.get(1).get("name"));

        synchronized (backend) {
            // Eleven reading entries are added to the account's own log under the lock. Page 2
            // must then hold two rows, the second being the 500-point "绑定邀请码" entry, with no page
            // after it.
            for (int i = 0; i < 11; i++) {
                JsonObject log = new JsonObject();
                log.addProperty("name", "阅读" + i);
                log.addProperty("type", 1);
                log.addProperty("point", 10);
                user.pointLog.add(log);
            }
        }
        Got<LzyResponse<PointBean>> page2 = new Got<LzyResponse<PointBean>>() {};
        UserAPI.QueryUserPointLog("", 2, page2);
        PointBean points = await(page2).body.data;
        assertEquals(2, points.result.size());
        assertEquals("绑定邀请码", points.result.get(1).name);
        assertEquals(500.0, points.result.get(1).point, 0);
        assertFalse(points.hasNextPage);

        Got<LzyResponse<Object>> operate = new Got<LzyResponse<Object>>() {};
        // The two numbers are expected back as the type and category of the newest operate-log
        // entry, along with the signed-up user's id.
        UserAPI.SaveOperateLog("", 1, 2, operate);
        await(operate);
        synchronized (backend) {
            JsonObject log = backend.operateLog.get(backend.operateLog.size() - 1);
            assertEquals(user.id, log.get("userId").getAsString());
            assertEquals(1, log.get("type").getAsInt());
            assertEquals(2, log.get("category").getAsInt());
        }

        // Both upload endpoints must answer with the MD5 of the bytes sent, and the backend stores
        // each file under that hash. fildUpload types its data as Object, hence the cast to Map.
        byte[] photo = ("photo-" + user.isdn).getBytes("UTF-8");
        Got<LzyResponse<Object>> upload = new Got<LzyResponse<Object>>() {};
        UserAPI.fildUpload("", file("a.jpg", photo), upload);
        assertEquals(md5(photo), ((Map<?, ?>) await(upload).body.data).get("md5"));
        byte[] image = ("image-" + user.isdn).getBytes("UTF-8");
        Got<LzyResponse<Map<String, String>>> upload2 = new Got<LzyResponse<Map<String, String>>>() {};
        UserAPI.file_upload("", file("b.jpg", image), upload2);
        assertEquals(md5(image), await(upload2).body.data.get("md5"));
        synchronized (backend) {
            assertArrayEquals(photo, backend.files.get(md5(photo)));
            assertArrayEquals(image, backend.files.get(md5(image)));
        }

        Got<LzyResponse<RedPacketBean>> mainCfg = new Got<LzyResponse<RedPacketBean>>() {};
        UserAPI.redpacketmaincfg("", mainCfg);
        assertEquals("m1", await(mainCfg).body.data.id);
        assertEquals(88, mainCfg.body.data.point);

        Got<LzyResponse<Object>> quit = new Got<LzyResponse<Object>>() {};
        UserAPI.UserQuit("", quit);
        assertEquals(0, await(quit).body.code);
        // Quitting must clear the user's token on the backend.
        assertNull(backend.user(user.isdn).token);
    }
}
