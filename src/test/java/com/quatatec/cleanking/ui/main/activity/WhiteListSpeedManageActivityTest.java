/*
 * Runs WhiteListSpeedManageActivity against a fake package manager and a SharedPreferences file
 * that each test fills first. setUp makes io-scheduler work run on the calling thread and installs
 * two user apps and one system app. start opens the screen for a list name and drains the main
 * looper, so the loaded list is in the adapter before any assertion. One test checks which stored
 * names are shown; the other checks what Save writes back under each key.
 */
package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class WhiteListSpeedManageActivityTest {
    private static final String INSTALL_KEY = "white_list_install_packe_name";
    private static final String SOFT_KEY = "white_list_soft_install_packe_name";

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Work scheduled on Schedulers.io() then runs at once on the calling thread instead of a
        // pool thread; the override stays until tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        context = RuntimeEnvironment.getApplication();
        // The tests write their input to this file and read it back to check what Save stored.
        prefs = context.getSharedPreferences("caches_name_white_list_install_packe", Context.MODE_PRIVATE);
        install("com.user.alpha", "Alpha", 0);
        install("com.user.beta", "Beta", 0);
        install("com.system.app", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void install(String packageName, String label, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM marks com.system.app as a system app; the two user apps get no flags.
        packageInfo.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }

    private WhiteListSpeedManageActivity start(String open) {
        Intent intent = new Intent(context, WhiteListSpeedManageActivity.class).putExtra("open", open);
        WhiteListSpeedManageActivity activity = Robolectric.buildActivity(WhiteListSpeedManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup layout(WhiteListSpeedManageActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsOnlyInstalledUserAppsOfTheInstallList() {
        // The install key holds a user app, a system app and a package that is not installed,
        // while the soft key holds Beta; since only Alpha may appear, the test covers dropping
        // system apps, missing packages and the other list's entries.
        prefs.edit().putStringSet(INSTALL_KEY, new HashSet<>(Arrays.asList("com.user.alpha", "com.system.app", "com.gone")))
                .putStringSet(SOFT_KEY, Collections.singleton("com.user.beta")).commit();
        ListView list = (ListView) layout(start("white_list")).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Alpha", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }

    @Test
    public void removingAnEntryAndSavingWritesTheRestUnderTheSoftKeyOnly() {
        prefs.edit().putStringSet(SOFT_KEY, new HashSet<>(Arrays.asList("com.user.alpha", "com.user.beta")))
                .putStringSet(INSTALL_KEY, Collections.singleton("com.user.alpha")).commit();
        WhiteListSpeedManageActivity activity = start("soft_white_list");
        ListView list = (ListView) layout(activity).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 must be Alpha, since after Save the soft key has to keep only com.user.beta;
        // performItemClick calls the listener that moves the entry into mRemoveList.
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        // Child 1 is the Save button, which saves and then calls finish, checked below through
        // isFinishing.
        layout(activity).getChildAt(1).performClick();
        assertEquals(Collections.singleton("com.user.beta"), prefs.getStringSet(SOFT_KEY, null));
        // The install key keeps its earlier value, so saving with soft_white_list changes only the
        // soft key.
        assertEquals(Collections.singleton("com.user.alpha"), prefs.getStringSet(INSTALL_KEY, null));
        assertTrue(activity.isFinishing());
    }
}
