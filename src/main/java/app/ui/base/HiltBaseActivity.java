/*
 * Hilt base for MainActivity2. A context-available listener registered in the constructor calls
 * inject(), which builds the activity component lazily and injects the activity's fields at most
 * once.
 */
package app.ui.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltBaseActivity() {
		this.addOnContextAvailableListener(new InjectOnContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field creates the manager at most once, even
		// under concurrent calls.
		if(this.componentManager == null) {
			synchronized(this.componentLock) {
				if(this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	public void inject() {
		if(!this.injected) {
			this.injected = true;
			ActivityInjector injector = (ActivityInjector)this.generatedComponent();
			// Because of this cast, only MainActivity2 or a subclass of it can extend this class;
			// any other subclass gets a ClassCastException.
			injector.inject((MainActivity2)this);
		}

	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
