package app.support

import app.migration.account.TryGetUserDataCoroutine
import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel

/**
 * Imports the old account with its e-mail ([importId]) and password ([importCode]); the outcome
 * lands in [SkupAccountMigrationViewModel.fetchResult]. Called from the migration screen's import
 * button (OnClickDispatcher kind 1).
 */
suspend fun SkupAccountMigrationViewModel.tryGetUserData(importId: String, importCode: String) =
    TryGetUserDataCoroutine(this, importId, importCode).run()
