package com.quatatec.cleanking.base;

/**
 * Base of the presenters: holds the view V that the presenter drives.
 */
public class BasePresenter<V, M> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
