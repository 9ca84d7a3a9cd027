/*
 * Home row type with no behaviour of its own; HomeListItemView does all the work.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;

/** CPU降温 */
public class HomeListCpuCoolerView extends HomeListItemView {
    public HomeListCpuCoolerView(Context context) {
        super(context);
    }
}
