/*
 * Presenter for WhiteListSettingActivity with a package-visible BaseDependency field named
 * dependency, which nothing in this class sets; the constructor takes an activity but stores
 * nothing.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.tesber.base.BaseDependency;
import com.tesber.base.BaseModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.BasePresenter;
import com.quatatec.cleanking.ui.main.activity.WhiteListSettingActivity;

/**
 * <pre>
 *     desc   : WhiteListSettingPresenter
 * </pre>
 */
public class WhiteListSettingPresenter extends BasePresenter<WhiteListSettingActivity, BaseModel> {


    BaseDependency dependency;

    public WhiteListSettingPresenter(RxAppCompatActivity activity) {
    }

}
