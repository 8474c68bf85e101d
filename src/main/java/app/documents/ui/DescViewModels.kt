/*
 * Gives Kotlin callers typed access to three permission fragments' view models by reading each
 * fragment's delegate field and casting its value.
 */
package app.documents.ui

import app.hilt.fragment.DescCameraFragment
import app.hilt.fragment.DescLocationFragment
import app.hilt.fragment.DescStorageFragment
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescCameraViewModel
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescLocationViewModel
import pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission.DescStorageViewModel

// The permission description sheets' view models, as their lazy delegates hold them.

val DescCameraFragment.viewModel: DescCameraViewModel
    get() = `viewModel$delegate`.value as DescCameraViewModel

/**
 * The cast throws ClassCastException if the delegate holds any other type.
 */
val DescLocationFragment.viewModel: DescLocationViewModel
    get() = `viewModel$delegate`.value as DescLocationViewModel

/**
 * Each read goes back to the delegate; nothing is cached in this property.
 */
val DescStorageFragment.viewModel: DescStorageViewModel
    get() = `viewModel$delegate`.value as DescStorageViewModel
