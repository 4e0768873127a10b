package com.lorretec.eweixin.portal.adviertisement;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDaoTest {

    @After
    public void tearDown() {
        DBHelper.getInstance().closeDB("portaluser");
    }

    /** The next incremental request starts from the newest stored time, a millisecond time kept whole. */
    @Test
    public void newestLastUpdateTimeComesBackWhole() {
        Context ctx = RuntimeEnvironment.getApplication();
        File dbDir = new File(ctx.getFilesDir(), "db" + System.nanoTime());
        dbDir.mkdirs();
        DBHelper.getInstance().init(ctx, new AssetDBVersionManager(ctx));
        DBHelper.getInstance().initDB("portaluser", 100, name -> new File(dbDir, name + ".db").getPath());
        int id = 0;
        for (long last : new long[]{1700000000000L, 1700000005000L}) {
            AdInfo ad = new AdInfo();
            ad.setId(++id);
            ad.setState(1);
            ad.setLastUpdateTime(last);
            AdDao.getInstace().addAdInfo(ad);
        }

        assertEquals(1700000005000L, AdDao.getInstace().selectMaxLast());
    }
}
