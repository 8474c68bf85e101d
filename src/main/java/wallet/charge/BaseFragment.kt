package wallet.charge

import android.view.View

/**
 * Base of the wallet charge screens: the view comes from [inflateBinding]; once it is created the
 * views are set up in [bindUI] and then the view model is observed in [observeViewModel].
 */
abstract class BaseFragment : base.BaseFragment() {

    /** Inflates the screen's binding, keeps it, and returns its root view. */
    abstract fun inflateBinding(): View

    /** Sets up the views and their listeners. */
    override fun bindUI() {}

    /** Starts observing the view model. */
    open fun observeViewModel() {}

    final override fun createContentView(): View = inflateBinding()

    final override fun setupViews() = bindUI()

    final override fun bindData() = observeViewModel()
}
