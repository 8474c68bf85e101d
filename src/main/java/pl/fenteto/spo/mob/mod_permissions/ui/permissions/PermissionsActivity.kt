/*
 * Shows a setup screen with camera, storage and location permission rows, lets the user request
 * each one, and enables the next button only once all three are granted. Each onResume reads the
 * current grant states, builds the three rows and posts them to the view model's
 * adapterPermissions. The observer set in setupListeners then installs a fresh SetupItemAdapter
 * for those rows and re-checks the next button. Tapping an ungranted row requests its group with a
 * request code picked from the row id, and onRequestPermissionsResult maps that code back to the
 * same group to decide whether to show the settings dialog.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import constants.PermissionConstants
import databinding.ActivityPermissionsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.model.PermissionModel
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import app.permissions.BasePermissionsActivity
import app.permissions.SetupItemAdapter
import utils.isPermissionsGranted
import utils.permissionDenied
import app.resources.ContextHolder
import permissions.dispatcher.PermissionRequest

class PermissionsActivity : BasePermissionsActivity() {

    val viewModel: PermissionsViewModel by viewModels()

    @Inject
    lateinit var navigator: MenuNavigator

    /**
     * Assigned in bindContentView. loadData, setupListeners and updateNextButton all read it, so
     * calling any of them before bindContentView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPermissionsBinding

    override fun bindContentView() {
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupBottomMenu runs in a coroutine tied to this activity's lifecycle and is cancelled
        // if the activity is destroyed first. The owner warning is passed as a function reference,
        // so it is only called when the menu decides to use it.
        lifecycleScope.launch {
            navigator.setupBottomMenu(binding.menuBottomComponent, this@PermissionsActivity, 5, ::getAccessOnlyForOwnerWarning)
        }

        binding.menuBottomComponent.apply {
            setScope(lifecycleScope)
        }
    }

    override fun loadData() {

        with(binding.permissionsRv) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        updateNextButton()
    }

    override fun setupListeners() {
        // Each posted list replaces the whole adapter rather than updating rows in place. A null
        // value is skipped, which leaves the previous adapter and button state untouched.
        viewModel.adapterPermissions.observe(this) {
            it ?: return@observe
            binding.permissionsRv.adapter = SetupItemAdapter(it, ::setupOnClickListener)
            updateNextButton()
        }
    }

    fun updateNextButton() {
        val runtimePermissions = viewModel.getRuntimePermissions
        // All three checks must pass. For example, with camera and storage granted but location
        // not, the button stays disabled.
        binding.permissionsBtNext.isEnabled =
            runtimePermissions.isLocationPermissionGranted(this) && runtimePermissions.isStoragePermissionGranted(this) && runtimePermissions.isCameraPermissionGranted(this)
        // Calling this again replaces the click listener rather than adding a second one.
        binding.permissionsBtNext.setOnClickListener { onComplete() }
    }

    // Item ids: 3 camera, 1 storage, 2 location
    private fun setupOnClickListener(item: PermissionModel) {
        // A row that is already granted opens the settings dialog instead of requesting again.
        if (item.isGranted) {
            showRevokeDialog(this)
            return
        }
        // The request code must match a branch in onRequestPermissionsResult. For example, row id
        // 3 sends REQUEST_CAMERA (0), and a result with code 0 is then checked against
        // CAMERA_PERMISSIONS. Any other id does nothing.
        when (item.id) {
            3 -> ActivityCompat.requestPermissions(this, PermissionConstants.CAMERA_PERMISSIONS, REQUEST_CAMERA)
            1 -> ActivityCompat.requestPermissions(this, PermissionConstants.STORAGE_PERMISSIONS, 1)
            2 -> ActivityCompat.requestPermissions(this, PermissionConstants.LOCATION_PERMISSIONS, 2)
        }
    }

    /**
     * The positive button is the only way to close this dialog, because setCancelable(false) is
     * applied to the shown dialog. Back and outside taps therefore can't skip the command.
     */
    fun showRationaleDialog(message: Int, command: () -> Unit) {
        val builder = MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.rationale_header)
            setPositiveButton(R.string.understand_text) { _, _ -> command() }
            setMessage(message)
        }
        builder.show().apply {
            setCancelable(false)
        }
    }

    /** The rationale dialog for a pending request: the positive button lets it proceed. */
    fun showRationaleDialog(message: Int, request: PermissionRequest) =
        showRationaleDialog(message) { request.proceed() }

    /** Texts of the list rows come from this screen's resources. */
    private val PermissionsViewModel.permissionsProvider: ContextHolder
        get() = ContextHolder(this@PermissionsActivity)

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CAMERA = 0

        /** The request code the Java permission handlers read; the same as [REQUEST_CAMERA]. */
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun showRevokeDialog(activity: PermissionsActivity) {
            MaterialAlertDialogBuilder(activity).apply {
                setTitle(R.string.revoke_header)
                setMessage(R.string.revoke_message)
                setNegativeButton(R.string.all_cancel) { _, _ -> }
                setPositiveButton(R.string.desc_go_to_settings) { _, _ ->
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }
            }.show()
        }

        /**
         * Leads to the same settings screen as showRevokeDialog, but cannot be cancelled, so the
         * user has to choose one of the two buttons.
         */
        fun showNeverAskDialog(context: Context) {
            MaterialAlertDialogBuilder(context).apply {
                setMessage(R.string.never_ask_message)
                setNegativeButton(R.string.yes_text) { _, _ -> }
                setPositiveButton(R.string.desc_go_to_settings) { _, _ ->
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }
            }.show().apply { setCancelable(false) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.makeText(this, getString(R.string.exit_alert), Toast.LENGTH_SHORT)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar?.apply {
            title = getString(R.string.permissions_activity_nav_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
        }
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * The home arrow is enabled in onCreateOptionsMenu. It acts as back here, and returning true
     * marks the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()

            true
        } else
            super.onOptionsItemSelected(item)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The codes mirror setupOnClickListener. The never-ask dialog appears only when
        // grantResults are not all granted and permissionDenied returns false for that request's
        // group. Unmatched codes are ignored.
        when (requestCode) {
            REQUEST_CAMERA -> {
                if (!isPermissionsGranted(*grantResults) && !permissionDenied(
                        this, *PermissionConstants.CAMERA_PERMISSIONS
                    )
                ) showNeverAskDialog(this)
            }
            1 -> {
                if (!isPermissionsGranted(*grantResults) && !permissionDenied(
                        this, *PermissionConstants.STORAGE_PERMISSIONS
                    )
                ) showNeverAskDialog(this)
            }
            2 -> {
                if (!isPermissionsGranted(*grantResults) && !permissionDenied(
                        this, *PermissionConstants.LOCATION_PERMISSIONS
                    )
                ) showNeverAskDialog(this)
            }
        }
    }

    /**
     * Runs on every resume, including the return from the system permission prompt or the settings
     * screen, so the rows and the next button reflect the current grants.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        val isCameraPermissionGranted = viewModel.getRuntimePermissions.isCameraPermissionGranted(this)
        val isStoragePermissionGranted = viewModel.getRuntimePermissions.isStoragePermissionGranted(this)
        val isLocationPermissionGranted = viewModel.getRuntimePermissions.isLocationPermissionGranted(this)

        val provider = model.permissionsProvider
        val items = ArrayList<PermissionModel>()
        // The row ids 3, 1 and 2 are what setupOnClickListener switches on, so they must stay
        // aligned with its request codes.
        val camera = PermissionModel(
            R.drawable.ic_camera,
            provider.context.getString(R.string.title_camera),
            provider.context.getString(R.string.description_camera),
            3,
            isCameraPermissionGranted
        )
        val storage = PermissionModel(
            R.drawable.ic_pin_location,
            provider.context.getString(R.string.title_storage),
            provider.context.getString(R.string.description_storage),
            1,
            isStoragePermissionGranted
        )
        val location = PermissionModel(
            R.drawable.ic_phone,
            provider.context.getString(R.string.title_location),
            provider.context.getString(R.string.description_location),
            2,
            isLocationPermissionGranted
        )
        items.add(camera)
        items.add(storage)
        items.add(location)
        // postValue delivers the list asynchronously on the main thread, so the observer rebuilds
        // the adapter after onResume returns, not within it.
        model.adapterPermissions.postValue(items)
    }

}
