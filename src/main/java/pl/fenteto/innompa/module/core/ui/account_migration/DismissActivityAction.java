/*
 * Zero-argument callback that closes the given migration activity by calling finish on it and
 * returns Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package pl.fenteto.innompa.module.core.ui.account_migration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissActivityAction extends Lambda implements Function0 {
    public final SkupAccountMigrationActivity activity;

    public DismissActivityAction(SkupAccountMigrationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
