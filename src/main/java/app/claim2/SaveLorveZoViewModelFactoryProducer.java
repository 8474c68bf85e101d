package app.claim2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import ad.a_2;

import bd.l_2;
import bd.m_2;

/**
 * Picks the owner's default ViewModel factory and falls back to the fragment's own.
 */
public final class SaveLorveZoViewModelFactoryProducer extends m_2 implements a_2 {
    public final a_2 $ownerProducer;
    public final Fragment $this_viewModels;

    public SaveLorveZoViewModelFactoryProducer(SaveLorveZoOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object j() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory factory;
        Object owner = this.$ownerProducer.j();
        // With SaveLorveZoOwnerProducer the owner is a Fragment, so this branch is always
        // taken.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        // The fallback matters only if the owner's factory came back null.
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
