package com.elnovex.eink.data;

/**
 * A recording placed on the page: the path of its sound file and a text; its BoundsAttribute
 * places it.
 */
public class RootDocNode extends DataNode {
    private String text;
    private String path;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        fireChanged();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        fireChanged();
    }
}
