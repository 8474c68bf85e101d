package app.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for CPU work (Dispatchers.Default, bound by AppModule), so it is
 * told apart from the [IoDispatcher] binding of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
