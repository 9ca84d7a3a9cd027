/*
 * Home row type; layout, data binding and clicks come from HomeListItemView.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 微信清理 */
public class HomeListWechatCleanView extends HomeListItemView {
    public HomeListWechatCleanView(Context context) {
        super(context);
    }
}
