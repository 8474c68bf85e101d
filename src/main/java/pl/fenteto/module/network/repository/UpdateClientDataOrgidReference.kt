package pl.fenteto.module.network.repository

// Bound reference to increaseCounter used for the org id in updateClientData.
private fun UserDataRepository.updateClientDataOrgidReference(): (Int) -> Unit = this::increaseCounter
