package app.userstore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** Names the file, under the app's datastore folder, that holds the encrypted user account. */
class DataStoreFileProvider(private val context: Context) : () -> File {

    override fun invoke(): File = context.applicationContext.dataStoreFile(FILE_NAME)

    private companion object {
        const val FILE_NAME = "user_account.pb"
    }
}
