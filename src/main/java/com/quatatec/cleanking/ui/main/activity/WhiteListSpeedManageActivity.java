/*
 * Lists the apps of the whitelist named by the extra open, removes an entry when it is tapped, and
 * on Save hands the removed entries to the presenter and closes. Each tapped item leaves the
 * adapter and goes into mRemoveList, so saveWhiteList receives the removed entries plus open, not
 * the kept ones. The presenter is created after the views, is asked to load the apps for open, and
 * refreshAppList copies its getAppInfoList into the adapter.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatatec.cleanking.ui.main.bean.AppInfoBean;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSpeedManagePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : WhiteListSpeedManageActivity, shows the whitelist chosen by the extra open;
 *              a tapped entry is removed, Save writes the rest
 * </pre>
 */
public class WhiteListSpeedManageActivity extends RxAppCompatActivity {

    /**
     * Holds every entry tapped since the screen opened; nothing here clears it, so all removals
     * reach Save together.
     */
    private final List<AppInfoBean> mRemoveList = new ArrayList<>();
    private WhiteListSpeedManagePresenter presenter;
    private ArrayAdapter<AppInfoBean> adapter;
    private String open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open = getIntent().getStringExtra("open");
        adapter = new ArrayAdapter<AppInfoBean>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root, so the cast holds; setting the
                // name replaces the toString text ArrayAdapter would show by default.
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setText(getItem(position).name);
                return text;
            }
        };
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppInfoBean appInfo = adapter.getItem(position);
            adapter.remove(appInfo);
            mRemoveList.add(appInfo);
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            presenter.saveWhiteList(mRemoveList, open);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the list take all the room left above the Save button.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(save);
        setContentView(layout);

        presenter = new WhiteListSpeedManagePresenter(this);
        presenter.attachView(this);
        presenter.loadAppsInBackground(open);
    }

    public void refreshAppList() {
        // Clearing first makes the adapter show exactly the presenter's current list, with no
        // leftovers from an earlier fill.
        adapter.clear();
        adapter.addAll(presenter.getAppInfoList());
    }
}
