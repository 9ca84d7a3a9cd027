/*
 * One home list row: the constructor inflates the row layout into this vertical LinearLayout,
 * initData fills images, title, optional tag and description from a bean and routes clicks to
 * HomeListItemBean.handleClick, and setIsLastOne hides the divider under the final row.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.main.home.bean.HomeListItemBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 主页模块列表的一行，点击交给 HomeListItemBean.handleClick
 */
public class HomeListItemView extends LinearLayout {

    public HomeListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true makes the row's views children of this view.
        LayoutInflater.from(context).inflate(R.layout.item_home_list, this, true);
    }

    public void initData(HomeListItemBean bean) {
        ImageLoader.getInstance().displayImage(bean.getImg(), (ImageView) findViewById(R.id.ivImg));
        ImageLoader.getInstance().displayImage(bean.getRightImg(), (ImageView) findViewById(R.id.ivRight));
        ((TextView) findViewById(R.id.tvTitle)).setText(bean.getTitle());
        TextView titleTag = findViewById(R.id.tvTitleTag);
        titleTag.setText(bean.getTitleTag());
        // A null or empty tag hides the label so it takes no space.
        titleTag.setVisibility(TextUtils.isEmpty(bean.getTitleTag()) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tvDesc)).setText(bean.getDesc());
        // A rebound row clicks with its latest bean.
        setOnClickListener(v -> HomeListItemBean.handleClick(getContext(), bean));
    }

    public void setIsLastOne(boolean isLastOne) {
        findViewById(R.id.divider).setVisibility(isLastOne ? GONE : VISIBLE);
    }

    /** 页面回到前台时调用；行内没有需要刷新的内容 */
    public void onResume() {
    }
}
