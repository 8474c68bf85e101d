/*
 * Activity with no members of its own; BaseActivity supplies all behaviour.
 */
package pl.fenteto.spo.mob.securityutils;

import base.BaseActivity;

public final class TestRunningActivity extends BaseActivity {
}
