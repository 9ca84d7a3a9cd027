/*
 * Home row type; layout and binding all come from HomeListItemView.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 应用锁 */
public class HomeListAppLockView extends HomeListItemView {
    public HomeListAppLockView(Context context) {
        super(context);
    }
}
