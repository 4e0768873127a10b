package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pad's session-message container. */
@RunWith(RobolectricTestRunner.class)
public class AppMsgContainerTest {

    /** A place row shows its name and address, and the check mark on the chosen row. */
    @Test
    public void placeRowShowsNameAddressAndCheckMark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PoiInfo> places = new ArrayList<>();
        places.add(new PoiInfo());
        PoiInfo place = new PoiInfo();
        place.name = "Library";
        place.address = "1 Main St";
        places.add(place);
        AppMsgContainer.AppMsgListAdapter adapter =
                new AppMsgContainer(activity).new AppMsgListAdapter(activity, places);
        adapter.setNotifyTip(1);
        View row = adapter.getView(1, null, null);
        assertEquals("Library", ((TextView) row.findViewById(R.id.position_name)).getText().toString());
        assertEquals("1 Main St", ((TextView) row.findViewById(R.id.position_detail)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.select_icon).getVisibility());
    }
}
