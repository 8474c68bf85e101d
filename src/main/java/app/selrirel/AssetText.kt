package app.selrirel

import android.content.res.AssetManager

/** The whole text (UTF-8) of the asset fileName; see SelriRel.readAssetText. */
fun AssetManager.readAssetText(fileName: String): String = SelriRel.readAssetText(this, fileName)
