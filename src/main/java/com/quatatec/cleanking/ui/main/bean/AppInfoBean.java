package com.quatatec.cleanking.ui.main.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app of a whitelist.
 */
public class AppInfoBean {
    public String name;
    public Drawable icon;
    public long installTime;
    public String packageName;
}
