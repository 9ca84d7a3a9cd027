/*
 * Builds the home module list as a vertical stack of row views, one per HomeListItemBean, each a
 * HomeListItemView subclass chosen by the bean's type. The rows are also kept in mViews so that
 * onResume can forward to each of them. Detaching from the window drops that list. After that,
 * onResume does nothing, and initData still creates rows but attaches none.
 */
package com.lorvaria.cleaner.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.main.home.bean.HomeListItemBean;
import com.lorvaria.cleaner.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页中间的模块列表
 */
public class HomeListView extends LinearLayout {

    /**
     * Rows in the order they were added; set to null on detach, which every use checks.
     */
    private ArrayList<HomeListItemView> mViews;

    public HomeListView(Context context) {
        super(context);
        init();
    }

    public HomeListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mViews = new ArrayList<>();
    }

    /**
     * A null list is ignored. Each call appends rows after any existing children without removing
     * earlier ones.
     */
    public void initData(List<HomeListItemBean> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        Context context = getContext();
        // One LayoutParams instance, full width and dp_72 tall, is shared by every row added in
        // this call.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_72));


        for (int i = 0; i < size; i++) {
            HomeListItemBean bean = list.get(i);
            HomeListItemView view;
            switch (bean.getType()) {
                case HomeListItemBean.TYPE.TYPE_CPU_COOLER:
                    view = new HomeListCpuCoolerView(context);
                    break;
                case HomeListItemBean.TYPE.TYPE_POWER_SAVING:
                    view = new HomeListPowerSavingView(context);
                    break;
                case HomeListItemBean.TYPE.TYPE_PHOTO_CLEAN:
                    view = new HomeListPhotoCleanView(context);
                    break;
                case HomeListItemBean.TYPE.TYPE_WECHAT_CLEAN:
                    view = new HomeListWechatCleanView(context);
                    // With this PreferenceUtil flag set, the row is still built and kept but not
                    // displayed.
                    if (PreferenceUtil.isReview(context)) {
                        view.setVisibility(GONE);
                    }
                    break;
                case HomeListItemBean.TYPE.TYPE_APP_MANAGER:
                    view = new HomeListAppManagerView(context);
                    break;
                case HomeListItemBean.TYPE.TYPE_APP_LOCK:
                    view = new HomeListAppLockView(context);
                    // App lock and game acceleration rows are always created hidden, yet they
                    // still get initData and onResume like visible rows.
                    view.setVisibility(GONE);
                    break;
                case HomeListItemBean.TYPE.TYPE_GAME_ACCELERATION:
                    view = new HomeListGameAccelerateView(context);
                    view.setVisibility(GONE);
                    break;
                case HomeListItemBean.TYPE.TYPE_NORMAL_JUMP:
                    view = new HomeListNormalJumpView(context);
                    break;
                default:
                    view = new HomeListItemView(context);
            }
            view.initData(bean);
            // Only the final bean's row gets true; for example, with 3 beans that is index 2. A
            // hidden last row still takes this role.
            view.setIsLastOne(i == size - 1);
            if (mViews != null) {
                mViews.add(view);
                addView(view, layoutParams);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViews = null;
    }

    public void onResume() {
        if (mViews == null) {
            return;
        }
        for (HomeListItemView view : mViews) {
            view.onResume();
        }
    }

}
