package app.repository

/** The claim-update repository of the Kotlin sources is the Java ClaimSubmitHandler. */
typealias UpdateClaimRepository = ClaimSubmitHandler
