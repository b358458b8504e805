package com.quatatec.cleanking.ui.main.presenter;

/**
 * Presenter of the whitelist, made by WhiteListPresenterImplFactory.
 */
public class WhiteListPresenterImpl {
}
