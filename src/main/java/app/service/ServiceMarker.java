package app.service;

import androidx.camera.core.impl.Quirk;

/**
 * Adds no members to Quirk; implementers need only what Quirk declares.
 */
public interface ServiceMarker extends Quirk {
}
