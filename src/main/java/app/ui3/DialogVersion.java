package app.ui3;

/**
 * Which form PhotoDialogFragment takes: PHOTO shows the current photo with a gallery option,
 * SOURCE_CHOICE offers taking a new photo or getting one from the device.
 */
public enum DialogVersion {
    PHOTO,
    SOURCE_CHOICE
}
