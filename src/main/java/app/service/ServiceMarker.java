package app.service;

import x.z0_2;

/**
 * Adds no members to z0_2; implementers need only what z0_2 declares.
 */
public interface ServiceMarker extends z0_2 {
}
