/*
 * Base activity that inflates a ViewBinding by reflection and runs a fixed setup sequence in
 * onCreate: a pre-super hook, content view and default white status bar, then view, listener,
 * observer and data hooks. Subclasses override only the hooks they need. Event handlers are stored
 * one per event type; setting one registers the activity with the default EventBus, and onDestroy
 * unregisters it. Many members are alternate names forwarding to the binding, the loading popup or
 * handler registration.
 */
package com.bridavo.doctor.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.IEventBusEvent
import com.blankj.utilcode.util.BarUtils as StatusBarUtils
import com.blankj.utilcode.util.ColorUtils
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    private var ebEventHandler: ((EventMessage) -> Unit)? = null
    private var eventHandler: ((IEventBusEvent) -> Unit)? = null
    private var defaultStatusBarEnabled = false // 为true时不使用默认的状态栏配置

    /**
     * Reads the type arguments of the direct superclass, takes the first that is a concrete class
     * and calls its static inflate(LayoutInflater); the cast fails unless the screen extends
     * BaseVBActivity directly with a concrete binding type, e.g. BaseVBActivity<XBinding>.
     */
    val binding: VB by lazy {
        val layoutInflater = layoutInflater
        val type = javaClass.genericSuperclass as ParameterizedType
        val arguments: Array<Type> = type.actualTypeArguments
        val classes = mutableListOf<Class<*>>()
        for (a in arguments) {
            if (a is Class<*>) classes.add(a)
        }
        val clazz: Class<*> = classes[0]
        val inflateMethod: Method =
            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        (inflateMethod.invoke(null, layoutInflater) as VB)
    }

    /** After the observers: for a screen's own observers and first loads. */
    open fun initObserver() {}

    open fun initData() {}

    /**
     * Only one handler per event type is kept: a second call replaces the first, while bus
     * registration happens once.
     */
    fun registerEventHandler(handleEvent: (event: IEventBusEvent) -> Unit) {
        this.eventBusRegister()
        this.eventHandler = handleEvent
    }

    fun registerEBEventHandler(handleEBEvent: (event: EventMessage) -> Unit) {
        this.eventBusRegister()
        this.ebEventHandler = handleEBEvent
    }

    /** The same as registerEBEventHandler. */
    fun observeEvent(handleEBEvent: (event: EventMessage) -> Unit) = registerEBEventHandler(handleEBEvent)

    fun getViewBinding(): VB = binding

    /**
     * Must be set in beforeSuperCreate or initBeforeContent, because onCreate checks it right
     * after setContentView and before initView.
     */
    fun setDefaultStatusBarEnabled(enabled: Boolean) {
        defaultStatusBarEnabled = enabled
    }

    /**
     * 设置状态栏自定义色值
     */
    fun setStatusBarColor(color: Int, isDarkTextMode: Boolean = true) {
        // Needs the content view already set: it takes the first child of the content frame and
        // adds a top margin equal to the status bar height.
        val contentViewChild =
            (findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
        StatusBarUtils.addMarginTopEqualStatusBarHeight(contentViewChild)
        StatusBarUtils.setStatusBarColor(this, color)
        StatusBarUtils.setStatusBarLightMode(this, isDarkTextMode) // true状态栏字体是黑色，false相反
    }

    /**
     * initView之前初始化内容 比如状态栏设置等
     */
    open fun initBeforeContent() {}

    /**
     * super.onCreate之前执行
     */
    open fun beforeSuperCreate() {}

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 设置监听
     */
    open fun setupListeners() {}

    /**
     * 设置点击监听（在setupListeners之后）
     */
    open fun initListeners() {}

    /**
     * 初始化LiveData的Observer,绑定到相应的View上
     */
    open fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate() // super.onCreate之前执行
        super.onCreate(savedInstanceState)
        initBeforeContent() // initView之前初始化内容
        setContentView(binding.root)
        if (!defaultStatusBarEnabled) { // 设置状态栏自定义色值
            setStatusBarColor(ColorUtils.getColor(R.color.white))
        }
        initView(savedInstanceState)
        setupListeners()
        initListeners()
        initClickListeners()
        initObservers()
        initObserver()
        observeViewModel()
        initData()
    }

    /**
     * Unregistering here keeps the bus from holding a reference to a destroyed activity.
     */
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

    /**
     * The isRegistered checks make both directions idempotent, since EventBus rejects a second
     * register of the same subscriber.
     */
    private fun eventBusRegister(register: Boolean = true) {
        if (register) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Delivered on the main thread after the post call returns, and ignored while no handler is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    open fun onEvent(event: IEventBusEvent) {
        this.eventHandler?.invoke(event)
    }

    /** The names some screens use: the binding, the event handler, the loading popup, click setup and observers. */
    val mViewBind: VB get() = binding

    fun binding(): VB = binding

    fun viewBinding(): VB = binding

    fun showLoadingDialog() = showLoading()

    fun dismissLoadingDialog() = hideLoading()

    fun registerEventBus(handleEBEvent: (event: EventMessage) -> Unit) = registerEBEventHandler(handleEBEvent)

    fun showLoadingView() = showLoading()

    fun dissLoadingView() = hideLoading()

    open fun initClickListeners() {}

    open fun observeViewModel() {}

    /**
     * Adapts a plain lambda to LiveData.observe, so the observer follows the owner's lifecycle.
     */
    fun <T> LiveData<T>.observeUI(owner: LifecycleOwner, observer: (T) -> Unit) = observe(owner) { observer(it) }
}
