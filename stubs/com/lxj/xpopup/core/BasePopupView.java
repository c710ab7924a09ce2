// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A full-screen overlay laid over the activity's content. The layout from getImplLayoutId() is
 * inflated into a content box once, before the first onCreate(); show() then onShow(), dismiss()
 * then onDismiss(). A tap on the backdrop or the back key dismisses it when the options allow.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    int defaultMaxWidth;
    private final FrameLayout content;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int maxWidth = popupInfo.maxWidth > 0 ? popupInfo.maxWidth : defaultMaxWidth;
                super.onMeasure(cap(widthSpec, maxWidth), cap(heightSpec, getMaxHeight()));
            }
        };
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
    }

    private static int cap(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0) return spec;
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** The box that holds the popup's own layout. */
    public View getPopupContentView() {
        return content;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (getParent() != null || !(context instanceof Activity)) return this;
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        // The popup appears at once with no animation, where the library animates the popup and
        // its backdrop in.
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content);
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    /** With an atView the box sits below it (above for PopupPosition.Top), moved by offsetY. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo.atView;
        if (at == null) return;
        int[] atPos = new int[2], myPos = new int[2];
        at.getLocationInWindow(atPos);
        getLocationInWindow(myPos);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(atPos[0] - myPos[0], getWidth() - w));
        int y = atPos[1] - myPos[1] + popupInfo.offsetY
                + (popupInfo.popupPosition == PopupPosition.Top ? -h : at.getHeight());
        content.layout(x, y, x + w, y + h);
    }
}
