package com.lorretec.eweixin.portalUI.collection;

/**
 * Told when a favourite row's delete button is pressed.
 */
public interface onClickDelListener {
    void onClickDel(CollectionMsg collectionMsg);
}
