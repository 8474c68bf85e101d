/*
 * Shows the onboarding consents inside PersonalizeAccountActivity and collects the user's choices
 * for the Next step. bindData shows a progress sheet and hides the list. setupViews builds the
 * adapter, disables Next, subscribes to the view model's consent events, then asks for the
 * "OnBoard" consents. Events dismiss the sheet, fill the list, enable or disable Next, or store
 * the final consent list that personalizationData returns. createContentView must set binding
 * before bindData and setupViews run, because both use it with !!.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.claim.model.Consent
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.support.observeEvent
import app.ui.base.ClickHandler
import consent.preview.ConsentListAdapter
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response
import ui.binding2.RecyclerListBinding

class ConsentsFragment : HiltFragmentBaseC() {

    companion object {
        const val INITIAL_STATE = 0
    }

    val viewModel: ConsentsFragmentViewModel by viewModels()

    /**
     * Cleared in onDestroyView, so any !! access after the view is destroyed throws.
     */
    private var binding: RecyclerListBinding? = null

    private lateinit var adapter: ConsentListAdapter
    /**
     * Stays null until SHOW_FINAL_CONSENTS arrives. It also becomes null when that event's payload
     * is not a list.
     */
    private var consentsList: List<ClientOnboardingRequest.ClientConsent>? = null

    /** The consents the user set, handed to the submit step (ClickHandler case 15). */
    val personalizationData: List<ClientOnboardingRequest.ClientConsent>? get() = consentsList

    /**
     * The loading sheet shown in bindData. It is dismissed on SHOW_CONSENTS or
     * NO_CONSENTS_AVAILABLE.
     */
    private var cymeRen: CymeRenFragment? = null

    override fun createContentView(): View {
        val inflater = layoutInflater
        val inflate = inflater.inflate(R.layout.fragment_consents, null, false)
        // Holds the ID of the lookup about to run. When a lookup returns null, the exception names
        // the first view that is missing.
        var missingViewId = R.id.consents_rv
        val consentsRv = inflate.findViewById<RecyclerView>(R.id.consents_rv)
        if (consentsRv != null) {
            missingViewId = R.id.consents_tv_require_info
            val consentsTvRequireInfo =
                inflate.findViewById<TextView>(R.id.consents_tv_require_info)
            if (consentsTvRequireInfo != null) {
                // Casts the inflated root to ConstraintLayout, which throws ClassCastException if
                // the layout root is another type.
                binding = RecyclerListBinding(inflate as ConstraintLayout, consentsRv, 0)
                val rootView = binding!!.root
                return rootView
            }
        }
        val missingId = inflate.resources.getResourceName(missingViewId)

        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun bindData() {
        (activity as PersonalizeAccountActivity).setNextClickListener {
            // Next hands the consents set on the list to the submit step.
            ClickHandler(15, this).onClick(it)
        }

        cymeRen = CymeRenFragment.create()
        cymeRen!!.let {
            it.show(childFragmentManager, "BottomCymeRen")
        }

        // The list stays hidden while loading and is shown only when a SHOW_CONSENTS payload
        // arrives.
        binding!!.consentsRv.visibility = View.GONE

        viewModel.logScreen("ConsentsFragment screen")
    }

    override fun setupViews() {
        adapter = ConsentListAdapter().apply {
            onConsentToggled = ConsentChangeHandler(this@ConsentsFragment)

            onItemClick = ConsentSheetLauncher(this@ConsentsFragment)

            onDocumentClick = OpenLinkAction(this@ConsentsFragment)
        }
        binding!!.consentsRv.adapter = adapter
        // set starting visibility of next button

        (activity as PersonalizeAccountActivity).setNextEnabled(false)

        // Observing with viewLifecycleOwner ties these handlers to the current view, which
        // binding!! inside them relies on.
        viewModel.consentsEvents.observeEvent(viewLifecycleOwner) { data ->
            when (data.value.action as ConsentsFragmentViewModel.ConsentsEvent)  {
                ConsentsFragmentViewModel.ConsentsEvent.SHOW_CONSENTS -> {
                    cymeRen?.dismiss()
                    @Suppress("UNCHECKED_CAST")
                    (data.value.data as? List<ConsentsV2Response.Embedded.ConsentV2ResourceList>)?.let { consents ->
                        binding!!.consentsRv.visibility = View.VISIBLE
                        // mandatory consents first
                        val comparator = Comparator<ConsentsV2Response.Embedded.ConsentV2ResourceList> { a: ConsentsV2Response.Embedded.ConsentV2ResourceList, b: ConsentsV2Response.Embedded.ConsentV2ResourceList ->
                            ((if ((a.consentObligatory == true)) 1 else 2) - (if ((b.consentObligatory == true)) 1 else 2))
                        }
                        // Fills gaps in the response with defaults: empty strings, 0 for IDs and
                        // version, and false for isMandatory. Every row starts with an empty
                        // accepted value. Content text and ID come from the language-specific
                        // entry the repository picks.
                        consents.sortedWith(comparator).map { c ->
                            val content = viewModel.consentsRepository.getConsentContentsByLanguage(c.spoConsentVersion?.spoConsentContents)
                            Consent(
                                consentContent = content?.consContentDesc,
                                validityTo = c.spoConsentVersion?.versionValidTo ?: "",
                                validityFrom = c.spoConsentVersion?.versionValidFrom ?: "",
                                accepted = "",
                                internalType = c.consentType ?: "",
                                consentId = c.consentId ?: 0,
                                versionId = c.spoConsentVersion?.versionNumber ?: 0,
                                isMandatory = c.consentObligatory ?: false,
                                consentUseTypeId = content?.consContentId,
                                haveAttachment = viewModel.consentsRepository.haveAttachment(c.spoConsentVersion?.spoConsentAdditionalAttris),
                                textVersionUrl = viewModel.consentsRepository.getTextVersionUrl(c.spoConsentVersion?.spoConsentAdditionalAttris)
                            )
                        }.let {
                            // Replaces the whole adapter content with the sorted rows.
                            adapter.replaceItems(
                              it
                            )
                        }
                    }
                }
                ConsentsFragmentViewModel.ConsentsEvent.NO_CONSENTS_AVAILABLE -> {
                    cymeRen?.dismiss()

                    // Swaps the loading sheet for a failure sheet with the fetch error text. The
                    // list stays hidden.
                    CymeRenFragment.create(
                        desc = context?.getText(R.string.consent_fetch_error) as String?,
                        state = ProgressState.FAIL
                    ).show(childFragmentManager, "BottomCymeRen")

                    context?.getText(R.string.consent_fetch_error)
                }
                ConsentsFragmentViewModel.ConsentsEvent.CONSENTS_EMPTY -> {
                    (activity as PersonalizeAccountActivity).setNextEnabled(false)
                }
                ConsentsFragmentViewModel.ConsentsEvent.CONSENTS_APPROVED -> {
                    (activity as PersonalizeAccountActivity).setNextEnabled(true)
                }
                ConsentsFragmentViewModel.ConsentsEvent.SHOW_FINAL_CONSENTS -> {
                    @Suppress("UNCHECKED_CAST")
                    consentsList =
                        data.value.data as? List<ClientOnboardingRequest.ClientConsent>
                }
                // The model's own FETCH_*/REQUIRED_*/CONSENTS_UPDATE names reach this screen renamed.
                else -> Unit
            }
        }

        // The request starts only after the observer is attached.
        viewModel.consents("OnBoard")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. The fragment itself can outlive its view.
        binding = null
    }
}
