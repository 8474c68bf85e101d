/*
 * Forwards the activity's context-available event to BaseTypesActivity.inject, so injection waits
 * until a Context exists. The context itself is ignored.
 */
package app.sale.types;

public final class TypesActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseTypesActivity activity;

    public TypesActivityCallback(BaseTypesActivity baseTypesActivity) {
        this.activity = baseTypesActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.inject();
    }
}
