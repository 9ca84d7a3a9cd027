/*
 * Home row type; everything, including click routing, is inherited from HomeListItemView.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** 照片清理 */
public class HomeListPhotoCleanView extends HomeListItemView {
    public HomeListPhotoCleanView(Context context) {
        super(context);
    }
}
