package pl.fenteto.module.network.repository

// Bound reference to increaseCounter used for the org id in setConfirmClientAccount.
private fun UserDataRepository.setConfirmOrgidReference(): (Int) -> Unit = this::increaseCounter
