/*
 * Gathers fixed tables of Android attribute IDs, a few objects created once at class load, and two
 * interface methods: a() returns the b() value of an object reached through a static chain, and
 * b(Object) turns a body's text into a Boolean. registerEncoders hands a long list of
 * class-to-object pairs to a configuration object, one config.a call per pair, in the order
 * written. The class has no instance fields, so its three static instances behave alike and differ
 * only by identity.
 */
package app.config;

import app.events.x1_2;
import app.events.z1_2;

import java.util.List;

import pd.s_2;

import pl.fenteto.innompa.m2go.R;

import app.retrofit.ext.f_2;

import v5.wb_2;
import v5.xb;

import x5.a2_2;
import x5.a3_2;
import x5.a5_2;
import x5.a6_2;
import x5.a7_2;
import x5.a8_2;
import x5.a9_2;
import x5.b2_2;
import x5.b3_2;
import x5.b4_2;
import x5.b5_2;
import x5.b6_2;
import x5.b7_2;
import x5.b8_2;
import x5.ba_2;
import x5.c2_2;
import x5.c3_2;
import x5.c4_2;
import x5.c5_2;
import x5.c6_2;
import x5.c7_2;
import x5.c8_2;
import x5.c9_2;
import x5.ca_2;
import x5.d3_2;
import x5.d4_2;
import x5.d5_2;
import x5.d6_2;
import x5.d7_2;
import x5.d9_2;
import x5.e2_2;
import x5.e3_2;
import x5.e4_2;
import x5.e5_2;
import x5.e6_2;
import x5.e7_2;
import x5.e8_2;
import x5.e9_2;
import x5.ea_2;
import x5.f2_2;
import x5.f4_2;
import x5.f5_2;
import x5.f6_2;
import x5.f7_2;
import x5.f8_2;
import x5.f9_2;
import x5.fa_2;
import x5.g2_2;
import x5.g3_2;
import x5.g5_2;
import x5.g6_2;
import x5.g7_2;
import x5.g9_2;
import x5.ga_2;
import x5.h2_2;
import x5.h3_2;
import x5.h4_2;
import x5.h6_2;
import x5.h7_2;
import x5.h8_2;
import x5.h9_2;
import x5.ha_2;
import x5.i2_2;
import x5.i3_2;
import x5.i4_2;
import x5.i5_2;
import x5.i8_2;
import x5.i9_2;
import x5.ia_2;
import x5.j2_2;
import x5.j3_2;
import x5.j4_2;
import x5.j5_2;
import x5.j6_2;
import x5.j7_2;
import x5.j8_2;
import x5.j9_2;
import x5.ja_2;
import x5.k2_2;
import x5.k3_2;
import x5.k4_2;
import x5.k5_2;
import x5.k6_2;
import x5.k7_2;
import x5.k8_2;
import x5.k9_2;
import x5.ka;
import x5.l2_2;
import x5.l3_2;
import x5.l4_2;
import x5.l5_2;
import x5.l6_2;
import x5.l7_2;
import x5.l8_2;
import x5.l9_2;
import x5.la_2;
import x5.m2_2;
import x5.m3_2;
import x5.m4_2;
import x5.m5_2;
import x5.m6;
import x5.m7_2;
import x5.m8_2;
import x5.m9_2;
import x5.ma_2;
import x5.n2_2;
import x5.n3_2;
import x5.n4_2;
import x5.n5_2;
import x5.n6_2;
import x5.n7_2;
import x5.n9_2;
import x5.na_2;
import x5.o2_2;
import x5.o3_2;
import x5.o4_2;
import x5.o5_2;
import x5.o6_2;
import x5.o7_2;
import x5.o9_2;
import x5.oa_2;
import x5.p2_2;
import x5.p3_2;
import x5.p4_2;
import x5.p5_2;
import x5.p6_2;
import x5.p7_2;
import x5.p9_2;
import x5.pa_2;
import x5.q2_2;
import x5.q3_2;
import x5.q4_2;
import x5.q5_2;
import x5.q6_2;
import x5.q7_2;
import x5.q8_2;
import x5.q9_2;
import x5.qa_2;
import x5.r2_2;
import x5.r3_2;
import x5.r4_2;
import x5.r5_2;
import x5.r6_2;
import x5.r7_2;
import x5.r8_2;
import x5.r9_2;
import x5.ra_2;
import x5.s2_2;
import x5.s3_2;
import x5.s4_2;
import x5.s5_2;
import x5.s6_2;
import x5.s7_2;
import x5.s8_2;
import x5.s9_2;
import x5.sa_2;
import x5.t2;
import x5.t3_2;
import x5.t4_2;
import x5.t5_2;
import x5.t6_2;
import x5.t7_2;
import x5.t8_2;
import x5.t9_2;
import x5.ta_2;
import x5.u3_2;
import x5.u4_2;
import x5.u5_2;
import x5.u6_2;
import x5.u7_2;
import x5.u8_2;
import x5.u9_2;
import x5.ua_2;
import x5.v2_2;
import x5.v3_2;
import x5.v4_2;
import x5.v5_2;
import x5.v6_2;
import x5.v7_2;
import x5.v8_2;
import x5.v9_2;
import x5.w2_2;
import x5.w3_2;
import x5.w4_2;
import x5.w5_2;
import x5.w6_2;
import x5.w7_2;
import x5.w8_2;
import x5.w9_2;
import x5.wa_2;
import x5.x2_2;
import x5.x3_2;
import x5.x4_2;
import x5.x5_2;
import x5.x6_2;
import x5.x7_2;
import x5.x8_2;
import x5.x9_2;
import x5.xa_2;
import x5.y1_2;
import x5.y2_2;
import x5.y3_2;
import x5.y4_2;
import x5.y5_2;
import x5.y6_2;
import x5.y7_2;
import x5.y9_2;
import x5.z2_2;
import x5.z4_2;
import x5.z5_2;
import x5.z6_2;
import x5.z9_2;

import xd.e0_2;

import y5.a4_2;
import y5.z3_2;

public final class EncoderRegistry implements x1_2, f_2 {

    /**
     * Where both kinds appear, platform IDs come before the app's, and an entry's position is its
     * index, so inserting or reordering one shifts every later index for any code reading by
     * position. final fixes only the array reference; the elements stay writable, and a write is
     * seen by every reader. Here indexes 0 to 2 hold platform summaryOn, summaryOff and
     * disableDependentsState, and 3 to 5 hold the app's copies in reverse order.
     */
    public static final int[] SWITCH_STYLEABLE = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn};

    /**
     * The two halves are ordered differently: platform IDs follow their own order, while app IDs
     * are alphabetical, so matching names do not sit six apart by rule. For example, platform
     * dialogTitle is index 0 but the app's dialogTitle is index 9, and platform dialogIcon is
     * index 2 while the app's is index 6.
     */
    public static final int[] DIALOG_PREFERENCE_ATTRS = {android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, R.attr.dialogIcon, R.attr.dialogLayout, R.attr.dialogMessage, R.attr.dialogTitle, R.attr.negativeButtonText, R.attr.positiveButtonText};

    public static final int[] LIST_SUMMARY_ATTRS = {R.attr.useSimpleSummaryProvider};

    /**
     * Indexes 0 to 3 match ENTRY_ATTRS entry for entry, and index 4 adds useSimpleSummaryProvider,
     * the single ID that also makes up LIST_SUMMARY_ATTRS.
     */
    public static final int[] LIST_PREFERENCE_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues, R.attr.useSimpleSummaryProvider};

    public static final int[] ENTRY_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues};

    /**
     * Sixteen platform IDs fill indexes 0 to 15, then twenty app IDs follow alphabetically, so
     * platform key is index 6 and the app's key is index 26. The icon, layout and title entries in
     * the second half come from com.facebook.stetho.R.attr, not from the app's R class.
     */
    public static final int[] PREFERENCE_ATTRS = {android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, R.attr.allowDividerAbove, R.attr.allowDividerBelow, R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled, R.attr.fragment, com.facebook.stetho.R.attr.icon, R.attr.iconSpaceReserved, R.attr.isPreferenceVisible, R.attr.key, com.facebook.stetho.R.attr.layout, R.attr.order, R.attr.persistent, R.attr.selectable, R.attr.shouldDisableView, R.attr.singleLineTitle, R.attr.summary, com.facebook.stetho.R.attr.title, R.attr.widgetLayout};
    public static final int[] PREFERENCE_GROUP_ATTRS = {android.R.attr.orderingFromXml, R.attr.initialExpandedChildrenCount, R.attr.orderingFromXml};

    /**
     * App IDs list maxHeight before maxWidth, the reverse of the platform pair, so index 0 is
     * platform maxWidth and index 3 is the app's maxWidth.
     */
    public static final int[] PREVIEW_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth};
    /**
     * The platform half supplies only layout and max; min, at index 3, and the seek-bar options
     * after it come only from the app's attributes.
     */
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.layout, android.R.attr.max, R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement, R.attr.showSeekBarValue, R.attr.updatesContinuously};
    /**
     * SWITCH_COMPAT_ATTRS holds the same ten IDs in the same order, but as a separate array, so
     * editing the elements of one leaves the other unchanged.
     */
    public static final int[] SWITCH_PREFERENCE_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};

    public static final int[] SWITCH_COMPAT_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};

    public static final EncoderRegistry DEFAULT_INSTANCE = new EncoderRegistry();

    public static final s_2 REMOVE_PREPARED_MARKER = new s_2("REMOVE_PREPARED");

    public static final EncoderRegistry SECOND_INSTANCE = new EncoderRegistry();

    public static final EncoderRegistry THIRD_INSTANCE = new EncoderRegistry();

    /**
     * Built with no-argument constructors during class initialization, so every reader shares
     * these same two objects for the life of the class.
     */
    public static final z3_2 DEFAULT_STATE = new z3_2();

    public static final a4_2 DEFAULT_RECORD = new a4_2();

    /**
     * Casts the result of wb_2.r.q.a() to xb and returns that object's b(); a result of any other
     * type ends in a ClassCastException.
     */
    @Override
    public Object a() {
        List list = z1_2.a;
        return ((xb) wb_2.r.q.a()).b();
    }

    // Parses the response body text as a boolean.
    @Override
    public Object b(Object o) {
        // Boolean.valueOf(String) gives true only for "true" in any letter case and false for
        // everything else, including null: "TRUE" gives true, while "yes" and "1" give false. An
        // argument that is not an e0_2 throws ClassCastException at the cast.
        return Boolean.valueOf(((e0_2) o).string());
    }

    /**
     * Each call pairs a key class with the value held in another class's static field a, so the
     * registered object is the one any other reader of that field sees. Calls run top to bottom;
     * whatever order or a repeated key would mean depends on config.a. Simple names that are
     * neither imported nor qualified resolve from this package.
     */
    public void registerEncoders(m9.a_2 config) {
        config.a(q8_2.class, e5_2.a);
        config.a(ea_2.class, v6_2.a);
        config.a(r8_2.class, f5_2.a);
        config.a(u8_2.class, i5_2.a);
        config.a(s8_2.class, g5_2.a);
        config.a(t8_2.class, j5_2.a);
        config.a(x7_2.class, n4_2.a);
        config.a(w7_2.class, m4_2.a);
        config.a(h8_2.class, x4_2.a);
        config.a(ba_2.class, p6_2.a);
        config.a(v7_2.class, l4_2.a);
        config.a(u7_2.class, k4_2.a);
        config.a(d9_2.class, r5_2.a);
        config.a(xa_2.class, t4_2.a);
        config.a(e8_2.class, v4_2.a);
        config.a(c8_2.class, s4_2.a);
        config.a(e9_2.class, s5_2.a);
        config.a(x9_2.class, m6.a);
        config.a(y9_2.class, n6_2.a);
        config.a(a9_2.class, p5_2.a);
        config.a(wa_2.class, t3_2.a);
        config.a(c9_2.class, q5_2.a);
        config.a(f9_2.class, t5_2.a);
        config.a(i9_2.class, w5_2.a);
        config.a(h9_2.class, v5_2.a);
        config.a(g9_2.class, u5_2.a);
        config.a(n9_2.class, b6_2.a);
        config.a(o9_2.class, c6_2.a);
        config.a(q9_2.class, e6_2.a);
        config.a(p9_2.class, d6_2.a);
        config.a(x8_2.class, o5_2.a);
        config.a(r9_2.class, f6_2.a);
        config.a(s9_2.class, g6_2.a);
        config.a(t9_2.class, h6_2.a);
        config.a(u9_2.class, j6_2.a);
        config.a(w9_2.class, k6_2.a);
        config.a(v9_2.class, l6_2.a);
        config.a(m9_2.class, x5_2.a);
        config.a(l8_2.class, c5_2.a);
        config.a(k9_2.class, z5_2.a);
        config.a(j9_2.class, y5_2.a);
        config.a(l9_2.class, a6_2.a);
        config.a(z9_2.class, o6_2.a);
        config.a(ia_2.class, z6_2.a);
        config.a(j7_2.class, y3_2.a);
        config.a(g7_2.class, w3_2.a);
        config.a(f7_2.class, v3_2.a);
        config.a(h7_2.class, x3_2.a);
        // x5.a4_2 and x5.z3_2 are written in full because the y5 classes with the same simple
        // names are imported for DEFAULT_STATE and DEFAULT_RECORD, and two single-type imports of
        // one name will not compile.
        config.a(l7_2.class, x5.a4_2.a);
        config.a(k7_2.class, x5.z3_2.a);
        config.a(m7_2.class, b4_2.a);
        config.a(n7_2.class, c4_2.a);
        config.a(o7_2.class, d4_2.a);
        config.a(p7_2.class, e4_2.a);
        config.a(q7_2.class, f4_2.a);
        config.a(r2_2.class, p3_2.a);
        config.a(t2.class, r3_2.a);
        config.a(s2_2.class, q3_2.a);
        config.a(j8_2.class, a5_2.a);
        config.a(y7_2.class, o4_2.a);
        // Qualified for the same reason: app.events.z1_2 already owns the simple name z1_2 in this
        // file.
        config.a(x5.z1_2.class, w2_2.a);
        config.a(y1_2.class, x2_2.a);
        config.a(a8_2.class, q4_2.a);
        config.a(b2_2.class, y2_2.a);
        config.a(a2_2.class, z2_2.a);
        config.a(g2_2.class, c3_2.a);
        config.a(f2_2.class, d3_2.a);
        config.a(e2_2.class, a3_2.a);
        config.a(c2_2.class, b3_2.a);
        config.a(i2_2.class, e3_2.a);
        config.a(h2_2.class, g3_2.a);
        config.a(k2_2.class, h3_2.a);
        config.a(j2_2.class, i3_2.a);
        config.a(q2_2.class, n3_2.a);
        config.a(p2_2.class, o3_2.a);
        config.a(m2_2.class, j3_2.a);
        config.a(l2_2.class, k3_2.a);
        config.a(o2_2.class, l3_2.a);
        config.a(n2_2.class, m3_2.a);
        config.a(qa_2.class, s6_2.a);
        config.a(ja_2.class, p4_2.a);
        config.a(na_2.class, n5_2.a);
        config.a(ma_2.class, m5_2.a);
        config.a(ka.class, u4_2.a);
        config.a(pa_2.class, r6_2.a);
        config.a(oa_2.class, q6_2.a);
        config.a(ra_2.class, t6_2.a);
        config.a(la_2.class, y4_2.a);
        config.a(ua_2.class, b7_2.a);
        config.a(ta_2.class, c7_2.a);
        config.a(sa_2.class, a7_2.a);
        config.a(ca_2.class, u6_2.a);
        config.a(i8_2.class, z4_2.a);
        config.a(m8_2.class, d5_2.a);
        config.a(e7_2.class, u3_2.a);
        config.a(f8_2.class, w4_2.a);
        config.a(k8_2.class, b5_2.a);
        config.a(b8_2.class, r4_2.a);
        config.a(w8_2.class, l5_2.a);
        config.a(v8_2.class, k5_2.a);
        // Qualified because app.events.x1_2, which this class implements, already owns the simple
        // name x1_2.
        config.a(x5.x1_2.class, v2_2.a);
        config.a(fa_2.class, w6_2.a);
        config.a(ha_2.class, y6_2.a);
        config.a(ga_2.class, x6_2.a);
        config.a(d7_2.class, s3_2.a);
        config.a(t7_2.class, j4_2.a);
        config.a(s7_2.class, i4_2.a);
        config.a(r7_2.class, h4_2.a);
    }
}
