/*
 * Zero-argument callback holding a migration activity; each call finishes that activity and
 * returns Unit, which lets it serve as a Kotlin Function0 action.
 */
package pl.fenteto.innompa.module.core.ui.account_migration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final SkupAccountMigrationActivity activity;

    public FinishActivityAction(SkupAccountMigrationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
