/*
 * Names the two kinds of attachment: a photo or a general attachment.
 */
package app.ui3;

public enum AttachmentType {
    PHOTO,
    ATTACHMENT
}
