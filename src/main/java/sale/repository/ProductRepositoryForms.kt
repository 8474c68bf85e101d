package sale.repository

/** The time source of the product repository. */
internal val ProductRepository.timeRepositoryDelegate: app.logarchive.TimeRepository
    get() = timeRepository
