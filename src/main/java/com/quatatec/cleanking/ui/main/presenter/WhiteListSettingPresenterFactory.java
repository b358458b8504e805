/*
 * Factory whose create method builds a new WhiteListSettingPresenter from the given activity
 * on each call, keeping no instance itself.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.tesber.base.Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

@SuppressWarnings("all")
public final class WhiteListSettingPresenterFactory implements Factory {
  public static WhiteListSettingPresenter create(RxAppCompatActivity activity) {
    return new WhiteListSettingPresenter(activity);
  }
}
