/*
 * An activity with no members of its own; its behaviour comes from BaseActivity.
 */
package pl.fenteto.spo.mob.lib.apputils.test;

import base.BaseActivity;

public final class Test2Activity extends BaseActivity {
}
