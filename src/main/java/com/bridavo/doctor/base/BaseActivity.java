package com.bridavo.doctor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screens laid out from getLayoutId(), with the title bar of that layout (id title_bar_view).
 * Their Butter Knife @BindView fields and @OnClick methods are bound when the layout is set,
 * reading the annotations at run time, then initData() fills the screen.
 */
public abstract class BaseActivity extends com.bridavo.doctor.common.BaseActivity {

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews(this, getWindow().getDecorView());
        initData();
    }

    public View getTitleBar() {
        return findViewById(R.id.title_bar_view);
    }

    public void setTitleText(String title) {
        View bar = getTitleBar();
        if (bar instanceof TitleBarView) ((TitleBarView) bar).setTitle(title);
    }

    public static void startIntent(Activity activity, Intent intent) {
        if (activity != null) activity.startActivity(intent);
    }

    public static void launchActivity(Activity activity, Class<?> cls) {
        if (activity != null) activity.startActivity(new Intent(activity, cls));
    }

    /** Sets the @BindView fields of [target] to the views of [source] and wires its @OnClick methods. */
    public static void bindViews(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) continue;
                field.setAccessible(true);
                try {
                    field.set(target, source.findViewById(bind.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                if (click == null) continue;
                method.setAccessible(true);
                for (int id : click.value()) {
                    source.findViewById(id).setOnClickListener(v -> {
                        try {
                            if (method.getParameterTypes().length == 0) method.invoke(target);
                            else method.invoke(target, v);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }
}
