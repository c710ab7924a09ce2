package com.bridavo.doctor.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.IEventBusEvent
import g.b.a.d.e_2 as StatusBarUtils
import g.b.a.d.i_2 as ColorUtils
import g.q.a.d.k_2 as EventMessage
import app.base.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VB : ViewBinding, VM: BaseViewModel> : BaseActivity() {

    private var ebEventHandler: ((EventMessage) -> Unit)? = null
    private var eventHandler: ((IEventBusEvent) -> Unit)? = null

    protected lateinit var viewBinding: VB
    protected lateinit var mViewModel: VM

    /**
     * Registers this activity on the bus at most once; a later handler replaces the earlier one.
     */
    fun registerEBEventHandler(handleEBEvent: (event: EventMessage) -> Unit) {
        this.eventBusRegister()
        this.ebEventHandler = handleEBEvent
    }

    /**
     * 设置状态栏自定义色值
     */
    fun setStatusBarColor(color: Int, isDarkTextMode: Boolean = true) {
        val contentViewChild =
            (findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
        StatusBarUtils.a(contentViewChild)
        StatusBarUtils.i(this, color)
        StatusBarUtils.k(this, isDarkTextMode) // true状态栏字体是黑色，false相反
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createViewBinding(layoutInflater: LayoutInflater): VB

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 设置监听
     */
    open fun setupListeners() {}

    /**
     * 初始化LiveData的Observer,绑定到相应的View上
     */
    open fun initObservers() {}

    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(any: Any): Class<VM> {
        val parameterizedType: ParameterizedType = any.javaClass.genericSuperclass as ParameterizedType
        // Index 1 is VM, so the concrete activity must extend BaseVmActivity<Binding, ViewModel>
        // directly with concrete classes, or the cast fails.
        return parameterizedType.actualTypeArguments[1] as Class<VM>
    }

    private fun createViewModel(): VM {
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        return ViewModelProvider(this).get(getViewModelClass(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before setStatusBarColor, which reads its first child.
        viewBinding = createViewBinding(getLayoutInflater())
        setContentView(viewBinding.root)
        KeyboardUtils.c(this)
        setStatusBarColor(ColorUtils.a(R.color.white))// 设置状态栏自定义色值
        // Created before initView, so initView, listeners, initData and initObservers can all use
        // mViewModel.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        setupListeners()
        initData()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusRegister(false)
    }

    /***
     * EventBus：接收事件
     ***/
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    open fun onEvent(event: EventMessage) {
        this.ebEventHandler?.invoke(event)
    }

    private fun eventBusRegister(register: Boolean = true) {
        if (register) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                // Called from onDestroy so the default bus never keeps a destroyed activity.
                EventBus.getDefault().unregister(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    open fun onEvent(event: IEventBusEvent) {
        this.eventHandler?.invoke(event)
    }
}
