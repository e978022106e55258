/*
 * Runs as a WorkManager job that fetches a URL synchronously through the API client and hands the
 * body to writeResponseBodyToDisk.
 */
package hu.peltafen.tablogreg.model.helper

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

import hu.peltafen.tablogreg.model.api.Injector
import hu.peltafen.tablogreg.util.writeResponseBodyToDisk

/**
 * Downloads the input "url" into filesDir under the input "name".
 */
class DownLoadFileWorkManager(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Missing input ends in failure, which WorkManager does not retry.
        val url = inputData.getString("url") ?: return Result.failure()
        val name = inputData.getString("name") ?: return Result.failure()
        return try {
            val response = Injector().api().download(url).execute()
            val body = response.body()
            // Success needs a 2xx status, a non-null body and a true result from the write.
            if (response.isSuccessful && body != null && writeResponseBodyToDisk(body, name)) Result.success() else Result.failure()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
