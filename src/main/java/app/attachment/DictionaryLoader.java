package app.attachment;

import pl.fenteto.module.network.repository.DictionaryRepository;

/**
 * Each call of j sends one dictionary request that carries both names.
 */
public final class DictionaryLoader extends bd.m_2 implements ad.a_2 {
    public final ClaimDetailsUseCase useCase;

    public DictionaryLoader(ClaimDetailsUseCase claimDetailsUseCase) {
        super(0);
        this.useCase = claimDetailsUseCase;
    }

    @Override
    public final Object j() {
        DictionaryRepository dictionaryRepository = this.useCase.dictionaryRepository;
        return dictionaryRepository.dictionary(b2.a_2.v(new String[]{"ClaimOpS", "ClaEStat"}));
    }
}
