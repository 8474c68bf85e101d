package data

/**
 * Gives a screen or the logout job one of the app database's DAOs (for example the rail stops
 * of a carrier, or the saved claim draft). Callers work straight through [dao].
 */
class DaoRepository<D>(val dao: D)
