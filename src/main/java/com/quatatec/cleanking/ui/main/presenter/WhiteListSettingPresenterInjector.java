/*
 * Static helper that assigns a BaseDependency to a WhiteListSettingPresenter's dependency
 * field.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.tesber.base.BaseDependency;

@SuppressWarnings("all")
public final class WhiteListSettingPresenterInjector {
  public static void injectMembers(WhiteListSettingPresenter instance, BaseDependency dependency) {
    instance.dependency = dependency;
  }
}
