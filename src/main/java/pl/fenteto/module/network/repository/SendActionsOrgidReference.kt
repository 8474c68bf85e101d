package pl.fenteto.module.network.repository

// Bound reference to increaseCounter used for the org id in sendActionsOnRefClientId.
private fun UserDataRepository.sendActionsOrgidReference(): (Int) -> Unit = this::increaseCounter
