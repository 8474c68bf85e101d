package app.ui.mydata;

/**
 * Callback that receives the personal data edit fragment when its data changes.
 */
public interface PersonalDataListener {
    void onPersonalDataChanged(EditPersonalDataFragment result);
}
