package com.lorretec.easymi.engine.modal.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.StateChangeReason;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BroadcastSender.getInstance().init(app);
        DeviceManager.getInstance().init(app);
        UserManager.getInstance().init(app);
    }

    /** The reason that the user-state broadcast gives when the server ends the login with this code. */
    private StateChangeReason reasonFor(int serverCode) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        UserManager.getInstance().logout(new DEngineCallBack() {
            @Override
            public void callBack(int retCode, Object result) {
                done.countDown();
            }
        }, serverCode);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = null;
        for (Intent i : sent) {
            if (BroadcastSender.ACTION_USERSTATE.equals(i.getAction())) {
                last = i;
            }
        }
        assertEquals(User.UserState.NO_USER, last.getSerializableExtra(BroadcastSender.EXTRA_USERSTATE));
        return (StateChangeReason) last.getSerializableExtra(BroadcastSender.EXTRA_USERREASON);
    }

    @Test
    public void serverErrorCodesMapToStateChangeReasons() throws Exception {
        assertEquals(StateChangeReason.PwdError, reasonFor(301));
        assertEquals(StateChangeReason.PwdError, reasonFor(310));
        assertEquals(StateChangeReason.LicenseExpired, reasonFor(226));
        assertEquals(StateChangeReason.UserLeave, reasonFor(305));
        assertEquals(StateChangeReason.WHITE_LIST_ERR, reasonFor(325));
        assertEquals(StateChangeReason.LOGIN_OVER_TIMES_ERR, reasonFor(326));
        assertEquals(StateChangeReason.SCANcode_TOKEN_invalid, reasonFor(329));
        assertEquals(StateChangeReason.SCANcode_TOKEN_Expireed, reasonFor(330));
        assertEquals(StateChangeReason.USER_NOT_BIND, reasonFor(331));
        assertEquals(StateChangeReason.UserBeenUnBinded, reasonFor(334));
        assertEquals(StateChangeReason.PwdExpired, reasonFor(3100));
        assertEquals(StateChangeReason.ThridAuthFailed, reasonFor(3101));
        // internal errors: 101/102 and any other 3xx code
        assertEquals(StateChangeReason.INTERNAL_ERROR, reasonFor(101));
        assertEquals(StateChangeReason.INTERNAL_ERROR, reasonFor(102));
        assertEquals(StateChangeReason.INTERNAL_ERROR, reasonFor(399));
        // any other code names no reason
        assertNull(reasonFor(200));
        assertNull(reasonFor(-3));
    }
}
