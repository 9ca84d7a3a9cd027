/*
 * Home row type; its constructor only passes the context to HomeListItemView.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 游戏加速 */
public class HomeListGameAccelerateView extends HomeListItemView {
    public HomeListGameAccelerateView(Context context) {
        super(context);
    }
}
