package pl.fenteto.innompa.module.core.ui.intro

import pl.fenteto.module.network.repository.MMMRepository

/** The remote parameters (help-line numbers and the like) of the intro screens. */
internal val IntroViewModel.repository: MMMRepository
    get() = mmmRepository
