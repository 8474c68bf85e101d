package app.cico.gps;

import ad.a_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import bd.l_2;
import bd.m_2;

public final class ViewModelFactoryProvider extends m_2 implements a_2
{
    public final a_2 ownerProvider;
    public final Fragment fragment;
    public ViewModelFactoryProvider(final OwnerProvider ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        ViewModelProvider.Factory factory;
        HasDefaultViewModelProviderFactory owner;
        Object o = this.ownerProvider.j();
        factory = null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gets no factory
        // here.
        owner = o instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) o : null;
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        // When the owner gives no factory, or a null one, the fragment's own default factory is
        // used instead.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
