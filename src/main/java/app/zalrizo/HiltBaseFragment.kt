package app.zalrizo

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui3.HiltFragmentBaseB
import java.lang.reflect.ParameterizedType

/**
 * Base of fragments declared with their view binding [B] and view model [VM] as type arguments
 * (TicketDetailsFragment). The binding is inflated from B's generated inflate(LayoutInflater) when
 * the view is created and dropped with the view; the view model comes from this fragment's store
 * through the Hilt-aware factory of HiltFragmentBaseB.
 */
abstract class HiltBaseFragment<B : ViewBinding, VM : ViewModel> : HiltFragmentBaseB() {

    private var _binding: B? = null

    /** Valid from view creation until onDestroyView; reading it outside that window throws. */
    val binding: B
        get() = _binding ?: throw IllegalStateException("$logTag: binding read outside the view's lifetime")

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[typeArgument(1) as Class<VM>]
    }

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(): View {
        val inflate = typeArgument(0).getMethod("inflate", LayoutInflater::class.java)
        val newBinding = inflate.invoke(null, layoutInflater) as B
        _binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The class given as type argument [index] where a subclass extends this base. */
    private fun typeArgument(index: Int): Class<*> {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == HiltBaseFragment::class.java) {
                val argument = type.actualTypeArguments[index]
                return (if (argument is ParameterizedType) argument.rawType else argument) as Class<*>
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        throw IllegalStateException("$logTag does not extend HiltBaseFragment with type arguments")
    }
}
