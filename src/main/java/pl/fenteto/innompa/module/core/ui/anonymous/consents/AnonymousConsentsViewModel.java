/*
 * View model that stores only the consents repository handed to its constructor, which throws on a
 * null repository; nothing else is added to BaseViewModel.
 */
package pl.fenteto.innompa.module.core.ui.anonymous.consents;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.module.network.repository.ConsentsRepository;

public final class AnonymousConsentsViewModel extends BaseViewModel {
    public final ConsentsRepository consentsRepository;

    public AnonymousConsentsViewModel(ConsentsRepository consentsRepository) {
        Intrinsics.checkNotNullParameter(consentsRepository, "consentsRepository");
        this.consentsRepository = consentsRepository;
    }
}
