/*
 * Factory whose create method returns a new WhiteListPresenterImpl on every call, taking no
 * arguments.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.tesber.base.Factory;

@SuppressWarnings("all")
public final class WhiteListPresenterImplFactory implements Factory {
  public static WhiteListPresenterImpl create() {
    return new WhiteListPresenterImpl();
  }
}
