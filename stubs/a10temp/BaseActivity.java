// TEMP (a10): until the layout-id BaseActivity (patients/messages) lands in main.
package com.bridavo.doctor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

import java.lang.reflect.Field;

import butterknife.BindView;

public abstract class BaseActivity extends com.bridavo.doctor.common.BaseActivity {
    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        for (Field field : getClass().getDeclaredFields()) {
            BindView bind = field.getAnnotation(BindView.class);
            if (bind == null) continue;
            try {
                field.set(this, findViewById(bind.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        initData();
    }

    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void setTitleText(String title) {
        View bar = findViewById(R.id.title_bar_view);
        if (bar instanceof TitleBarView) ((TitleBarView) bar).setTitle(title);
    }

    public static void startIntent(Activity activity, Intent intent) {
        if (activity != null) activity.startActivity(intent);
    }
}
