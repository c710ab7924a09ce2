/*
 * Adds to BaseFragment a binding property, a singular listener hook and a second bus handler, for
 * IEventBusEvent.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ext.ViewClickUtils
import com.bridavo.doctor.bean.event.IEventBusEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A BaseFragment whose subclasses name the binding `binding`, set listeners in initListener and
 * take the app's bus events through observeEvent (while the view exists).
 */
abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Set by observeEvent. One registration serves both this and BaseFragment's EventMessage
     * subscription, and each handler ignores the bus while it is null.
     */
    private var eventHandler: ((IEventBusEvent) -> Unit)? = null

    val binding: VB get() = getViewBinding()

    open fun initListener() {}

    /**
     * Subclasses override initListener, and initListeners stays wired to it.
     */
    override fun initListeners() = initListener()

    fun observeEvent(handler: (IEventBusEvent) -> Unit) {
        eventHandler = handler
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    open fun onEvent(event: IEventBusEvent) {
        eventHandler?.invoke(event)
    }

    /**
     * The registration ends with the view, so a recreated view needs observeEvent to be called
     * again; the handler itself is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}

/** The common empty view on [recyclerView], shown once a load sets isUseEmpty(true). */
fun initEmptyView(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) = ViewClickUtils.bindEmptyView(adapter, recyclerView)
