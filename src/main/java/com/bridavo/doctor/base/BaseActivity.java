package com.bridavo.doctor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

import butterknife.ButterKnife;

/**
 * Base of the layout-id screens: shows getLayoutId(), binds its @BindView fields and @OnClick
 * methods (butterknife), then calls initData(). The title goes to the layout's title bar
 * (id title_bar_view), when it has one.
 */
public abstract class BaseActivity extends com.bridavo.doctor.common.BaseActivity {

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    public void setTitleText(String title) {
        setTitle(title);
        View bar = findViewById(R.id.title_bar_view);
        if (bar instanceof TitleBarView) {
            ((TitleBarView) bar).setTitle(title);
        }
    }

    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    public static void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void launchActivity(Activity activity, Class<? extends Activity> clazz) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, clazz));
        }
    }
}
