/*
 * Home row type whose look and behaviour are entirely HomeListItemView's.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 强力省电 */
public class HomeListPowerSavingView extends HomeListItemView {
    public HomeListPowerSavingView(Context context) {
        super(context);
    }
}
