package resources

import app.resources.StringResources

/** The text of the string resource [stringResId], in the app's current language. */
fun resolveString(resources: StringResources, stringResId: Int): String =
    StringResources.getString(resources, stringResId)
