package pl.fenteto.innompa.module.core.ui.main

import androidx.lifecycle.MutableLiveData
import app.config.loader.PropertiesReader
import app.feature.FeatureFlags
import app.logarchive.CountDown
import app.logarchive.CountDownManager

/** Reads the app setting [key]; getProperty under the name the main screen calls. */
fun PropertiesReader.getValue(key: String): String? = getProperty(key)

/** The countdown data published under [key]; getCountData under the name the main screen calls. */
fun CountDownManager.get(key: String): MutableLiveData<CountDown.CountData> = getCountData(key)

/** The wallet (e-purse) features are on. */
val FeatureFlags.walletEnabled: Boolean
    get() = epurseEnabled

/** The map layer (filter) button is shown. */
val FeatureFlags.filtersEnabled: Boolean
    get() = mapLayerIconEnabled
