package app.freeday

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen

/**
 * Holds the trip planner's own database (the search history of picked places). [provider] opens
 * it on the first get() and hands the same instance to every later caller, so the history DAOs
 * taken from it share one connection pool.
 */
@Singleton
class AppContainer @Inject constructor(@ApplicationContext context: Context) {

    private val database: CynoFen by lazy {
        Room.databaseBuilder(context.applicationContext, CynoFen::class.java, DATABASE_NAME)
            // The planner reads its history through plain (not suspending) DAO calls on the main
            // thread (PlannerViewModel.loadHistoricalStops), as the app's other databases allow.
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    @JvmField
    val provider: Provider<CynoFen> = Provider { database }

    companion object {
        const val DATABASE_NAME = "trip_planner.db"
    }
}
