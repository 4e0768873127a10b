package com.lorretec.eweixin.commonUI.popdialog;

/**
 * The stack of pop dialogs shown by PopDialogControler.
 */
public interface IPopDialogControler {
    /** Shows item on top of the stack. */
    void push(BasePopDialog item);

    /** Removes the top item; closes the controller when it was the last one. */
    void back();

    /** Removes the items above item. */
    void popTo(BasePopDialog item);

    /** Removes all items but the first. */
    void popToRoot();

    /** Closes the controller with all its items. */
    void close();
}
