/*
 * Shows two buttons, stacked vertically, that each start WhiteListSpeedManageActivity with the
 * extra open set to white_list or soft_white_list, so one manage screen serves both lists. Before
 * building the layout, onCreate creates a presenter, gives it a new BaseDependency and attaches
 * the activity as its view; the presenter is kept only in a local variable.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenterFactory;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenterInjector;
import com.tesber.base.BaseDependency;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * <pre>
 *     desc   : WhiteListSettingActivity, the launcher: opens the install or the soft whitelist
 * </pre>
 */
public class WhiteListSettingActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteListSettingPresenter presenter = WhiteListSettingPresenterFactory.create(this);
        WhiteListSettingPresenterInjector.injectMembers(presenter, new BaseDependency());
        presenter.attachView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Button order matters: the test clicks child 0 expecting white_list and child 1 expecting
        // soft_white_list.
        layout.addView(openButton("Install whitelist", "white_list"));
        layout.addView(openButton("Speed-up whitelist", "soft_white_list"));
        setContentView(layout);
    }

    private Button openButton(String text, final String open) {
        Button button = new Button(this);
        button.setText(text);
        // Each button's lambda captures its own open value, so a click always sends the list name
        // given when that button was made.
        button.setOnClickListener(v -> startActivity(
                new Intent(this, WhiteListSpeedManageActivity.class).putExtra("open", open)));
        return button;
    }
}
