package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/**
 * A tab of the emoticon keyboard: its emoticons split into pages of line by row cells (one cell
 * fewer when the delete cell takes the last one), and the icon of its tab.
 */
public class EmoticonPageSetEntity<T> {
    private final List<EmoticonPageEntity<T>> pages;
    private final int iconUri;

    EmoticonPageSetEntity(List<EmoticonPageEntity<T>> pages, int iconUri) {
        this.pages = pages;
        this.iconUri = iconUri;
    }

    public List<EmoticonPageEntity<T>> getPageEntityList() {
        return pages;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The drawable resource of the tab icon. */
    public int getIconUri() {
        return iconUri;
    }

    public static class Builder<T> {
        private int line = 3;
        private int row = 7;
        private List<T> emoticonList = new ArrayList<T>();
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private PageViewInstantiateListener<EmoticonPageEntity> instantiateListener;
        private int iconUri;

        public Builder<T> setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder<T> setEmoticonList(List<T> list) {
            this.emoticonList = list == null ? new ArrayList<T>() : list;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
            this.instantiateListener = listener;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus status) {
            this.delBtnStatus = status;
            return this;
        }

        public Builder<T> setIconUri(int iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public EmoticonPageSetEntity<T> build() {
            int perPage = line * row - (delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST ? 1 : 0);
            List<EmoticonPageEntity<T>> pages = new ArrayList<EmoticonPageEntity<T>>();
            int count = emoticonList.size();
            for (int from = 0; from < count || (count == 0 && pages.isEmpty()); from += Math.max(perPage, 1)) {
                List<T> slice = new ArrayList<T>(emoticonList.subList(from, Math.min(count, from + Math.max(perPage, 1))));
                pages.add(new EmoticonPageEntity<T>(slice, line, row, delBtnStatus, instantiateListener));
            }
            return new EmoticonPageSetEntity<T>(pages, iconUri);
        }
    }
}
