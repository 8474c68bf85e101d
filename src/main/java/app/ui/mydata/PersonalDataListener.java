package app.ui.mydata;

/**
 * Callback that receives the personal data edit fragment when its data changes.
 */
public interface PersonalDataListener {
    void onPersonalDataChanged(EditPersonalDataFragment result);

    /** Fills the personal data edit fragment's fields (its Hilt base calls this on attach). */
    default void inject(EditPersonalDataFragment fragment) {
        onPersonalDataChanged(fragment);
    }
}
