/*
 * A Quirk with no members of its own; ServiceList adds one to its list on every device.
 */
package app.service;

import androidx.camera.core.impl.Quirk;

public final class DefaultService implements Quirk {
}
