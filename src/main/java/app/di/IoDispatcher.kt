package app.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking I/O (Dispatchers.IO, bound by AppModule), so it is
 * told apart from the [DefaultDispatcher] binding of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
