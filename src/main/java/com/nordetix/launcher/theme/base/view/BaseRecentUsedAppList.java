package com.nordetix.launcher.theme.base.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Base for the recent-apps list; only the code constructor is declared, so subclasses used from
 * XML must add their own.
 */
public abstract class BaseRecentUsedAppList extends RelativeLayout {
    public BaseRecentUsedAppList(Context context) {
        super(context);
    }

    /**
     * 设置数据
     * @param data
     * @param type int 类型：0：联系人（数据中存储联系人名字），1 暂时不做
     * @param kind int 类型：0：数字，1：字母
     */
    public abstract void setData(List<Object> data, int type, int kind);

    /**
     * 点击监听：需view获得的是所需的信息
     * @param listener
     */
    public abstract void setItemClickListener(View.OnClickListener listener);

    /**
     * 长按监听：需view获得的是所需的信息
     * @param listener
     */
    public abstract void setItemLongClickListener(View.OnLongClickListener listener);
}
