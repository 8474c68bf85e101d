package app.support

import android.os.Bundle

/** Reads a Parcelable of [clazz] on every API level; see BundleCompatKt.getParcelableCompat. */
fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleCompatKt.getParcelableCompat(this, key, clazz)
