package app.logarchive

/**
 * The application's single log collector (AppModule.provideLogCollector), held by MainApplication
 * as logExporter.
 */
class LogCollector
