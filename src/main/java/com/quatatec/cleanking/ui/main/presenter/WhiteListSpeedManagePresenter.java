/*
 * Loads, shows and saves one of two stored package-name whitelists, chosen by the open string.
 * loadAppsInBackground runs fillAppList on an IO thread. fillAppList matches installed non-system
 * packages against the chosen stored set and rebuilds appInfoList, and the view is then asked to
 * refresh on the main thread. The view reads a copy of that list through getAppInfoList.
 * saveWhiteList later drops the entries the user removed and writes the remaining names back under
 * the same mode's key, so a load should come before a save.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tesber.base.BaseModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.BasePresenter;
import com.quatatec.cleanking.ui.main.activity.WhiteListSpeedManageActivity;
import com.quatatec.cleanking.ui.main.bean.AppInfoBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *      desc   : WhiteListSpeedManagePresenter
 * </pre>
 */
public class WhiteListSpeedManagePresenter
        extends BasePresenter<WhiteListSpeedManageActivity, BaseModel> {
    /**
     * Source of the package manager and shared preferences used by every method here.
     */
    private RxAppCompatActivity activity;

    public synchronized List<AppInfoBean> getAppInfoList() {
        return new ArrayList<>(appInfoList);
    }

    /**
     * Rebuilt in place by fillAppList and trimmed by saveWhiteList; getAppInfoList hands out a
     * copy. All three hold the presenter's lock, so a save or read waits for a running load.
     */
    private List<AppInfoBean> appInfoList = new ArrayList<>();

    public WhiteListSpeedManagePresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * open selects the list exactly as in fillAppList. If fillAppList throws, the error is printed
     * and onComplete still runs, so the view refreshes with whatever entries were added before the
     * failure.
     */
    public void loadAppsInBackground(String open) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    fillAppList(open);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onComplete() {
                        view.refreshAppList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer data) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }


    /**
     * Returns the set stored under the soft key, or an empty set when nothing has been saved yet.
     */
    public Set<String> getSoftInstallWhiteList() {
        SharedPreferences sp = activity.getSharedPreferences("caches_name_white_list_install_packe", activity.MODE_PRIVATE);
        return sp.getStringSet("white_list_soft_install_packe_name", new HashSet<String>());
    }

    /**
     * For open equal to "white_list" the install key is read; any other value, null included,
     * reads the soft key. Each installed package without FLAG_SYSTEM whose name is in that set
     * gets an AppInfoBean with its label, icon and first-install time. For example, a stored set
     * {a, b} with only a installed yields one entry, for a.
     */
    public synchronized void fillAppList(String open) {
        final PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Set<String> stringSet;
        if ("white_list".equals(open)) {
            stringSet = getInstallWhiteList();
        } else {
            stringSet = getSoftInstallWhiteList();
        }
        // Cleared first so repeated loads don't stack duplicate entries.
        appInfoList.clear();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // 非系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)
                    == 0) {
                boolean isContain = false;
                // A package is kept if any stored name equals it; the scan never stops early, so
                // each package costs one full pass over the set.
                for (String string : stringSet) {
                    if (string.equals(packageInfo.packageName)) {
                        isContain = true;
                    }
                }
                if (isContain) {
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    appInfoList.add(appInfo);
                }
            }

        }
    }

    /**
     * Same preference file as the soft list but a different key; returns an empty set when unset.
     */
    public Set<String> getInstallWhiteList() {
        SharedPreferences sp = activity.getSharedPreferences("caches_name_white_list_install_packe", activity.MODE_PRIVATE);
        return sp.getStringSet("white_list_install_packe_name", new HashSet<String>());
    }

    /**
     * Expects appInfoList to hold the list loaded for the same open value. Entries equal to those
     * in mRemoveList are dropped, and the names left replace the whole previously stored set.
     */
    public synchronized void saveWhiteList(List<AppInfoBean> mRemoveList, String open) {
        appInfoList.removeAll(mRemoveList);
        // A fresh set is written instead of editing the one returned by getStringSet.
        Set<String> whiteNameSet = new HashSet<>();
        for (AppInfoBean appInfo : appInfoList) {
            whiteNameSet.add(appInfo.packageName);
        }
        SharedPreferences sp = activity.getSharedPreferences("caches_name_white_list_install_packe", activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if ("white_list".equals(open)) {
            edit.putStringSet("white_list_install_packe_name", whiteNameSet);
        } else {
            edit.putStringSet("white_list_soft_install_packe_name", whiteNameSet);
        }
        // commit writes synchronously on the calling thread.
        edit.commit();
    }
}
