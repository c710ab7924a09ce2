/*
 * A CountDownTimer that cancels itself once its Lifecycle is destroyed: an observer added at
 * construction reacts to ON_DESTROY, and each tick also checks the current state.
 */
package app.common;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * name: 倒计时控制
 */
public class LifecycleCountDownTimer extends CountDownTimer {
    public Lifecycle lifecycle;

    public LifecycleCountDownTimer(long millisInFuture, long countDownInterval, Lifecycle lifecycle) {
        super(millisInFuture, countDownInterval);
        this.lifecycle = lifecycle;
        // Registered before start() can be called; a null lifecycle throws here.
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) ->
                onLifecycleChanged(owner, event)
        );
    }

    private void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public void onFinish() {
        if (this.lifecycle != null && this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Catches a lifecycle that is already DESTROYED even if no ON_DESTROY reaches the
        // observer.
        if (this.lifecycle != null && this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)
            cancel();
    }
}
