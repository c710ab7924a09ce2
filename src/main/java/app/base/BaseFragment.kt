package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's fragments. The view comes from the binding class given as type argument
 * (a direct subclass BaseFragment<SomeBinding>, whose binding has the static
 * inflate(LayoutInflater, ViewGroup, boolean)), or, for a subclass without one, from the layout
 * of [getLayoutId]. After the view exists: initView, then initListeners, then initObservers and
 * initObserver.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var binding: VB? = null

    /** The layout to inflate when the subclass names no binding class; 0 when it does. */
    open fun getLayoutId(): Int = 0

    /** The binding; only between onCreateView and onDestroyView. */
    fun getViewBinding(): VB = binding!!

    fun viewBinding(): VB = getViewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutId() != 0) return inflater.inflate(getLayoutId(), container, false)
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments.first { it is Class<*> } as Class<*>
        val inflate = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        val vb = inflate.invoke(null, inflater, container, false) as VB
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListeners()
        initObservers()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Sets up the views; by default calls [initView] without arguments. */
    open fun initView(savedInstanceState: Bundle?) = initView()

    open fun initView() {}

    open fun initListeners() {}

    open fun initObservers() {}

    open fun initObserver() {}
}
