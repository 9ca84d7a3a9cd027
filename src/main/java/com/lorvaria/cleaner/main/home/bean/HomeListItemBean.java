/*
 * Holds one home-screen module entry (type, texts, images, route, market flag and minimum version)
 * and dispatches a tap on it. handleClick switches on the type code from TYPE. Most branches send
 * analytics through SensorDataUtils and open a screen through GotoUtils. The generic jump type
 * routes by the bean's action string, and the clickWechatClean branch first asks
 * PermissionManagement for storage access. The data fields are plain getters and setters with no
 * checks; of them, only type, title and action are read by the click handler.
 */
package com.lorvaria.cleaner.main.home.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.utils.SharedPreferencesUtils;
import com.lorvaria.cleaner.duplicate.DuplicateAdapterManager;
import com.lorvaria.cleaner.permission.PermissionManagement;
import com.lorvaria.cleaner.router.ARouterUtils;
import com.lorvaria.cleaner.utils.GotoUtils;
import com.lorvaria.cleaner.utils.SensorDataUtils;

public class HomeListItemBean {
    private int id;
    /**
     * Selects both the row view that HomeListView builds and the branch taken in handleClick.
     * Values are the TYPE codes; any other value gets a generic row and no click action.
     */
    private int type;
    private String title;
    /**标题的后面的小标签说明*/
    private String titleTag;
    private String desc;
    private String img;
    /** 右侧图片 */
    private String rightImg;
    private boolean checkMarket;
    /** 点击跳转的路由 */
    private String action;
    private int minVersion;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public void setTitleTag(String titleTag) {
        this.titleTag = titleTag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheckMarket() {
        return checkMarket;
    }

    public void setCheckMarket(boolean checkMarket) {
        this.checkMarket = checkMarket;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    /**
     * Codes do not follow declaration order: TYPE_APP_LOCK is 8 while the others run 1 to 7, so
     * only the numeric value identifies a module.
     */
    public interface TYPE {
        /** CPU降温 */
        int TYPE_CPU_COOLER = 1;
        /** 强力省电 */
        int TYPE_POWER_SAVING = 2;
        /** 应用锁 */
        int TYPE_APP_LOCK = 8;
        /** 应用管理 */
        int TYPE_APP_MANAGER = 3;
        /** 照片清理 */
        int TYPE_PHOTO_CLEAN = 4;
        /** 游戏加速 */
        int TYPE_GAME_ACCELERATION = 5;

        /** 普通跳转 */
        int TYPE_NORMAL_JUMP = 6;

        /** 微信清理 */
        int TYPE_WECHAT_CLEAN = 7;
    }

    /** 主页上模块的点击都是这个 */
    public static void handleClick(Context context, HomeListItemBean data) {
        // TYPE_APP_LOCK has no case and falls to the empty default, so a tap on it does nothing
        // here, the same as TYPE_GAME_ACCELERATION.
        switch (data.getType()) {
            //CPU降温
            case HomeListItemBean.TYPE.TYPE_CPU_COOLER:
                SensorDataUtils.setEntryName("首页图案");
                SensorDataUtils.trackAPPClicked("清理", "CPU温度");
                // Navigation is requested between the two analytics calls, so both events are sent
                // whether or not the screen actually opens.
                GotoUtils.gotoCPUCooler(context);
                SensorDataUtils.trackEventHomeClean("CPU降温");
                break;
            //强力省电
            case HomeListItemBean.TYPE.TYPE_POWER_SAVING:
                SensorDataUtils.trackAPPClicked("清理", "强力省电");
                GotoUtils.gotoPowerSaving(context);
                SensorDataUtils.trackEventHomeClean("强力省电");
                break;
            //应用管理
            case HomeListItemBean.TYPE.TYPE_APP_MANAGER:
                SensorDataUtils.trackAPPClicked("清理", "应用管理");
                SensorDataUtils.setEntryName("首页图案");
                // Passes the application context, so this navigation does not depend on the caller
                // being an Activity.
                GotoUtils.gotoAppManager(context.getApplicationContext());
                SensorDataUtils.trackEventHomeClean("应用管理");
                break;
            //照片清理
            case HomeListItemBean.TYPE.TYPE_PHOTO_CLEAN:
                SensorDataUtils.trackAPPClicked("清理", "相册瘦身");
                // The first-use flag defaults to true, so a fresh install counts as a first visit.
                // It is cleared once with a commit, and later taps skip the write. The flag's
                // value does not change where this branch navigates.
                boolean isFirstClickDuplicate = SharedPreferencesUtils.getBoolean(context.getApplicationContext(), DuplicateAdapterManager.FIRST_USER_DUPLICATE, true);
                if (isFirstClickDuplicate) {
                    //第一次进入相似识别页面，给标志设置标志位
                    SharedPreferencesUtils.commitBoolean(context.getApplicationContext(), DuplicateAdapterManager.FIRST_USER_DUPLICATE, false);
                }
                GotoUtils.gotoDuplicatePhotos(context.getApplicationContext());
                SensorDataUtils.trackEventHomeClean("相册瘦身");
                break;
            case HomeListItemBean.TYPE.TYPE_GAME_ACCELERATION:
                break;
            case HomeListItemBean.TYPE.TYPE_NORMAL_JUMP:
                // The bean's title is the analytics label for both events, so rows of this type
                // are told apart only by title.
                SensorDataUtils.trackAPPClicked("清理", data.getTitle());
                SensorDataUtils.trackEventMissionClick(data.getTitle(), "清理");
                //点击跳转路由
                String action = data.getAction();
                // A null or empty action still records both events but navigates nowhere.
                if (!TextUtils.isEmpty(action)) {
                    ARouterUtils.navigation(action, context);
                }
                break;
            case HomeListItemBean.TYPE.TYPE_WECHAT_CLEAN:
                //微信清理
                clickWechatClean(context);
                break;
            default:
        }
    }

    private static void clickWechatClean(Context context) {
        // The cast throws ClassCastException for an application or other non-FragmentActivity
        // context. The callback alone decides navigation: any result other than GRANTED shows a
        // short toast asking for storage permission instead.
        PermissionManagement.checkPermission((FragmentActivity) context,
                result -> {
                    //存储权限
                    if (result == PermissionManagement.GRANTED) {
                        SensorDataUtils.setEntryName("微信专清");
                        SensorDataUtils.trackAPPClicked("清理", "微信专清");
                        GotoUtils.gotoWechatClean(context);
                    } else {
                        ToastUtils.showShort("请打开存储权限");
                    }
                }, PermissionManagement.TYPE_STORAGE);
        // Runs right after the permission request is issued, regardless of its result, so this
        // event is recorded even when access is denied.
        SensorDataUtils.trackEventHomeClean("微信专清");
    }
}
