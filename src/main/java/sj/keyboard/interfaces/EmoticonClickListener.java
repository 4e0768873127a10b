package sj.keyboard.interfaces;

/**
 * Told which emoticon was tapped; for the delete cell isDelBtn is true.
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T emoticon, int actionType, boolean isDelBtn);
}
