/*
 * Home row type relying wholly on HomeListItemView for layout and clicks.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 普通跳转 */
public class HomeListNormalJumpView extends HomeListItemView {
    public HomeListNormalJumpView(Context context) {
        super(context);
    }
}
