/*
 * Singleton that keeps track of the GifView instances used to play gif files, so they can be
 * paused, restarted or released together. init must run before any other method, because the list
 * is null until it does. loadGif records each view once and decodes the file into it
 * synchronously; pause shows each view's cover, restart resumes its animation, and releaseAll
 * releases every view and empties the list.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class EmoticonGifManager {
    private static EmoticonGifManager instance;

    private List<GifView> views;

    private EmoticonGifManager() {
    }

    public static EmoticonGifManager getInstance() {
        if (instance == null) {
            instance = new EmoticonGifManager();
        }
        return instance;
    }

    /**
     * Calling init again replaces the list with an empty one; views tracked before are dropped
     * without being released.
     */
    public void init() {
        views = new ArrayList<>();

    }

    public void loadGif(String path, GifView view) {

        Log.debug("dev","path >> "+path);
        GifView cachedView;
        // A view that is already tracked is not added again, so repeated loads into the same view
        // keep a single entry; in both branches the loaded view is the tracked entry equal to the
        // argument.
        if (views.contains(view)) {
            int index = views.indexOf(view);
            cachedView = views.get(index);
        } else {
            views.add(view);
            cachedView = views.get(views.size() - 1);
        }
        cachedView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
        cachedView.setGifImage(FileUtil.getFileInputStream(path));
    }

    public void releaseAll() {
        for (GifView view : views) {
            view.release();
        }
        // Emptying the list after releasing means later pause or restart calls touch only views
        // loaded after this call.
        views.clear();
    }

    public void pause(){
        for (GifView view : views) {
            view.showCover();
        }
    }

    public void restart(){
        for (GifView view : views) {
            view.showAnimation();
        }
    }
}
