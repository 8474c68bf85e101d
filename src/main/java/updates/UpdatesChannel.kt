package updates

/**
 * The channel over which the main screen hears of a newer version of the app. The main view model
 * holds one while it listens; none is open before that.
 */
class UpdatesChannel
