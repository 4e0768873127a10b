package com.lorretec.eweixin.portalUI.chatGroup;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search for a group to join, with the app's engine running but no server to reach. */
@RunWith(RobolectricTestRunner.class)
public class SearchAddGroupActivityTest {

    /** The search for a group to join, typed with no connection to the server: the loading view goes and the
     * screen says nothing was found (with the toast that asks to search again with a network). */
    @Test
    public void searchForAGroupToJoinWithoutAConnectionEndsItsLoading() throws Exception {
        // the app's engine runs, but it has no connection to a server
        Robolectric.buildService(EngineService.class, new Intent(RuntimeEnvironment.getApplication(), EngineService.class)).create();
        assertEquals(CommunicatorManagerInterface.ConnState.UN_CONNECT, CommunicatorManager.getInstance().getCmdConnectState());
        SearchAddGroupActivity search = Robolectric.buildActivity(SearchAddGroupActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_text)).setText("Sales");
        View loading = search.findViewById(R.id.progress_bar);
        View noResult = search.findViewById(R.id.no_result);
        // typing starts the search after a pause; it shows the loading view at once
        assertNotNull(await(() -> loading.getVisibility() == View.VISIBLE, 5000));
        assertNotNull("loading ends", await(() -> loading.getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }
}
