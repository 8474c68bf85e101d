/*
 * Zero-argument function that asks the use case's dictionary repository for the "ClaimOpS" and
 * "ClaEStat" dictionaries in a single call. It returns whatever dictionary returns for that list.
 */
package app.attachment;

import pl.fenteto.module.network.repository.DictionaryRepository;

public final class DictionaryLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClaimDetailsUseCase useCase;

    public DictionaryLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object invoke() {
        DictionaryRepository dictionaryRepository = this.useCase.dictionaryRepository;
        return dictionaryRepository.dictionary(kotlin.collections.CollectionsKt.listOf(new String[]{"ClaimOpS", "ClaEStat"}));
    }
}
