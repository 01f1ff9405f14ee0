package com.cyvobex.sparkhub.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.sparkhub.eventbus.LanguageChange
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * variableId is the binding variable that receives viewModel, not a layout resource. The layout
 * comes from getLayoutId().
 */
abstract class BaseFragment<TBinding : ViewDataBinding, TModel : ViewModel>(
    private val variableId: Int,
    modelClass: Class<TModel>
) : Fragment() {

    lateinit var binding: TBinding

    private var rootView: View? = null

    protected val viewModel: TModel by lazy {
        // Scoped to the host activity, so fragments of one activity asking for the same class
        // share one instance.
        ViewModelProvider(hostActivity).get(modelClass)
    }

    protected val hostActivity: BaseActivity<*> by lazy {
        // Throws ClassCastException if the host is not a BaseActivity, and fails if read before
        // the fragment is attached.
        activity as BaseActivity<*>
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun languageChange(change: LanguageChange){
        refreshUi()
    }

    fun showLoading() {
        hostActivity.showLoading()
    }

    fun hideLoading() {
        hostActivity.hideLoading()
    }

    protected abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {}

    abstract fun refreshUi()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built once. Later calls return the cached root without rerunning the init
        // hooks; it only gets the new view's lifecycle and registers again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setVariable(variableId, viewModel)
            rootView = binding.root
            // Registered with each view; onDestroyView unregisters.
            EventBus.getDefault().register(this)
            initData()
            initObserver()
            initView()
            initListener()
            refreshUi()
        } else {
            binding.lifecycleOwner = viewLifecycleOwner
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
