/*
 * Deletion callback for attachment rows; AttachmentFragment implements it with a confirmation
 * sheet.
 */
package attachment;

import app.claim.model.AttachmentModel;

public interface AttachmentItemListener {
    void deleteAttachment(AttachmentModel model);
}
