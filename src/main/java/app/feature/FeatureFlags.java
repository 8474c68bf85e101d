/*
 * Reads on/off switches from a PropertiesReader once, in the constructor, into final booleans. A
 * switch is on only when its property is exactly the string "true". Any other value, a different
 * case, surrounding spaces or a missing property leaves it off, because equals(null) gives false.
 * The flags cannot change afterwards, so picking up new properties needs a new instance.
 */
package app.feature;

import app.config.loader.PropertiesReader;

/**
 * Control of feature flags.
 *
 */
public final class FeatureFlags {

	public final boolean claimsEnabled;

	public final boolean oldskupImportEnabled;

	public final boolean identifiersEnabled;

	public final boolean cicoEnabled;

	public final boolean epurseEnabled;

	public final boolean logEnabled;

	public final boolean observedRoutesLinesEnabled;

	public final boolean stethoEnabled;

	public final boolean googlePayEnabled;

	public final boolean screenshotEnabled;

	public final boolean pepPayEnabled;

	public final boolean googlePayTestEnvironment;

	public final boolean invoiceCorrectionNoteEnabled;

	public final boolean mapLayerIconEnabled;

	public final boolean sendLogsEnabled;

	public final boolean anonymizationEnabled;

	public final boolean emvEnabled;

	public final boolean complaintsDzEnabled;

	/**
	 * The claim form's feature: the DZ complaints flow, which every other claim-screen switch
	 * (title check, CSG sending, new applications list) also keys on. With a personalized account
	 * and this on, the claimant's names need not be typed in.
	 */
	public final boolean enabled;

	/**
	 * Claims name the transport system by its short subject type "TGZM" instead of "SYSTEM
	 * TRANSPORT GZM".
	 */
	public final boolean tgzmEnabled;

	/**
	 * Most keys follow show.feature.<name>; for example show.feature.emv set to true turns
	 * emvEnabled on. The exceptions are noted at their assignments.
	 */
	public FeatureFlags(PropertiesReader bluetoothManager) {
		claimsEnabled = "true".equals(bluetoothManager.getProperty("show.feature.claims"));
		identifiersEnabled = "true".equals(bluetoothManager.getProperty("show.feature.identifiers"));
		cicoEnabled = "true".equals(bluetoothManager.getProperty("show.feature.cico"));
		epurseEnabled = "true".equals(bluetoothManager.getProperty("show.feature.epurse"));
		logEnabled = "true".equals(bluetoothManager.getProperty("show.feature.log"));
		observedRoutesLinesEnabled =
				"true".equals(bluetoothManager.getProperty("show.feature.observed.routes.lines"));
		stethoEnabled = "true".equals(bluetoothManager.getProperty("show.feature.stetho"));
		googlePayEnabled = "true".equals(bluetoothManager.getProperty("show.feature.googlePay"));
		screenshotEnabled = "true".equals(bluetoothManager.getProperty("show.feature.screenshot"));
		pepPayEnabled = "true".equals(bluetoothManager.getProperty("show.feature.pepPay"));
		// This key uses the google.pay. prefix instead of show.feature.
		googlePayTestEnvironment =
				"true".equals(bluetoothManager.getProperty("google.pay.isTest_environment"));
		// This key is show.invoice.correction.note, also outside the show.feature. prefix.
		invoiceCorrectionNoteEnabled =
				"true".equals(bluetoothManager.getProperty("show.invoice.correction.note"));
		mapLayerIconEnabled = "true".equals(bluetoothManager.getProperty("show.feature.map.layer.icon"));
		sendLogsEnabled = "true".equals(bluetoothManager.getProperty("show.feature.send.logs"));
		oldskupImportEnabled = "true".equals(bluetoothManager.getProperty("show.feature.oldskup.import"));
		anonymizationEnabled = "true".equals(bluetoothManager.getProperty("show.feature.anonymization"));
		emvEnabled = "true".equals(bluetoothManager.getProperty("show.feature.emv"));
		complaintsDzEnabled = "true".equals(bluetoothManager.getProperty("show.feature.complaints.dz"));
		// Reads no property of its own; it copies complaintsDzEnabled, so the two are always
		// equal.
		enabled = complaintsDzEnabled;
		tgzmEnabled = "true".equals(bluetoothManager.getProperty("show.feature.tgzm"));
	}

	/**
	 * The only flag with a getter; the others are read through their public fields.
	 */
	public boolean isTgzmEnabled() {
		return tgzmEnabled;
	}
}
