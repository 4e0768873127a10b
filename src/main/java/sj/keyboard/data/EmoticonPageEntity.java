package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/**
 * One page of emoticons: line rows of row cells, and where its delete cell goes.
 */
public class EmoticonPageEntity<T> {

    /** Where the delete cell is: none, right after the emoticons, or in the last cell. */
    public enum DelBtnStatus {
        GONE, FOLLOW, LAST
    }

    private final List<T> emoticonList;
    private final int line;
    private final int row;
    private final DelBtnStatus delBtnStatus;
    private final PageViewInstantiateListener<EmoticonPageEntity> instantiateListener;
    private View rootView;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, DelBtnStatus delBtnStatus,
                              PageViewInstantiateListener<EmoticonPageEntity> instantiateListener) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.delBtnStatus = delBtnStatus;
        this.instantiateListener = instantiateListener;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    /** The number of rows. */
    public int getLine() {
        return line;
    }

    /** The number of cells in a row. */
    public int getRow() {
        return row;
    }

    public DelBtnStatus getDelBtnStatus() {
        return delBtnStatus;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** The page's view, made by the page set's listener. */
    public View instantiateItem(ViewGroup container, int position) {
        return instantiateListener == null ? null : instantiateListener.instantiateItem(container, position, this);
    }
}
