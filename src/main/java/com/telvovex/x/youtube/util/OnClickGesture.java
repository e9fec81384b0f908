package com.telvovex.x.youtube.util;

/**
 * Click callback for one list item.
 */
public abstract class OnClickGesture<T> {

    public abstract void selected(T selectedItem);
}
