package pl.fenteto.innompa.module.core.ui.carrier.main

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse

/** The carrier's FID (the mobile application's id), as the carrier list reads it. */
internal val ClientIdsResponse.Embedded.ClientIdResourceLightV2.fid: String?
    get() = FID
