package sj.keyboard;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.widget.EmoticonPageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonKeyboardTest {

    private final List<Object[]> clicks = new ArrayList<Object[]>();

    private final EmoticonClickListener<String> listener = new EmoticonClickListener<String>() {
        @Override
        public void onEmoticonClick(String emoticon, int actionType, boolean isDelBtn) {
            clicks.add(new Object[]{emoticon, isDelBtn});
        }
    };

    /** A page view as the chat panel builds it: a grid with an EmoticonsAdapter. */
    private final PageViewInstantiateListener<EmoticonPageEntity> pages = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity page) {
            if (page.getRootView() == null) {
                EmoticonPageView view = new EmoticonPageView(container.getContext());
                view.setNumColumns(page.getRow());
                view.getEmoticonsGridView().setAdapter(new EmoticonsAdapter<String>(container.getContext(), page, listener));
                page.setRootView(view);
            }
            return page.getRootView();
        }
    };

    private EmoticonPageSetEntity<String> build(int count, EmoticonPageEntity.DelBtnStatus del) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add("e" + i);
        }
        return new EmoticonPageSetEntity.Builder<String>().setLine(1).setRow(4).setEmoticonList(list)
                .setIPageViewInstantiateItem(pages).setShowDelBtn(del).build();
    }

    @Test
    public void clickedEmoticonComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout pager = new FrameLayout(activity);
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(build(10, EmoticonPageEntity.DelBtnStatus.LAST));
        assertEquals(4, adapter.getCount());

        View page = (View) adapter.instantiateItem(pager, 1);
        assertSame(pager, page.getParent());
        GridView grid = ((EmoticonPageView) page).getEmoticonsGridView();
        ListAdapter cells = grid.getAdapter();
        assertEquals(4, cells.getCount());

        cells.getView(1, null, grid).performClick();
        cells.getView(3, null, grid).performClick();
        assertEquals(2, clicks.size());
        assertEquals("e4", clicks.get(0)[0]);
        assertEquals(false, clicks.get(0)[1]);
        assertNull(clicks.get(1)[0]);
        assertEquals(true, clicks.get(1)[1]);

        adapter.destroyItem(pager, 1, page);
        assertSame(page, adapter.instantiateItem(pager, 1));
    }

    @Test
    public void pagesAndDeleteCellFollowTheSetting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmoticonPageEntity last = build(2, EmoticonPageEntity.DelBtnStatus.LAST).getPageEntityList().get(0);
        EmoticonsAdapter<String> a = new EmoticonsAdapter<String>(activity, last, listener);
        assertEquals(4, a.getCount());
        assertTrue(a.isDelBtn(3));
        assertFalse(a.isDelBtn(2));

        EmoticonPageSetEntity<String> follow = build(5, EmoticonPageEntity.DelBtnStatus.FOLLOW);
        assertEquals(2, follow.getPageCount());
        EmoticonsAdapter<String> b = new EmoticonsAdapter<String>(activity, follow.getPageEntityList().get(1), listener);
        assertEquals(Arrays.asList("e4", null), Arrays.asList(b.getItem(0), b.getItem(1)));
        assertTrue(b.isDelBtn(1));

        EmoticonPageSetEntity<String> gone = build(8, EmoticonPageEntity.DelBtnStatus.GONE);
        assertEquals(2, gone.getPageCount());
        EmoticonsAdapter<String> c = new EmoticonsAdapter<String>(activity, gone.getPageEntityList().get(1), listener);
        assertEquals(4, c.getCount());
        assertFalse(c.isDelBtn(3));
    }
}
