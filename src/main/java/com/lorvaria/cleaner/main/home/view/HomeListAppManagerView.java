/*
 * Home row type; inflation, binding and clicks all come from HomeListItemView.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 应用管理 */
public class HomeListAppManagerView extends HomeListItemView {
    public HomeListAppManagerView(Context context) {
        super(context);
    }
}
