/*
 * Builds WhiteListSettingActivity, clicks its two buttons in layout order, and checks that each
 * click starts WhiteListSpeedManageActivity with the matching open extra.
 */
package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhiteListSettingActivityTest {

    @Test
    public void eachButtonOpensTheManageScreenWithItsList() {
        WhiteListSettingActivity activity = Robolectric.buildActivity(WhiteListSettingActivity.class).setup().get();
        // The content frame's first child is the LinearLayout passed to setContentView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] opens = {"white_list", "soft_white_list"};
        for (int i = 0; i < opens.length; i++) {
            layout.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // one started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WhiteListSpeedManageActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(opens[i], started.getStringExtra("open"));
        }
    }
}
