package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

/*
 * Stands in for the renderer kit's media fetch results (not in the tree): the failures
 * MediaErrors maps, and the exception a download throws.
 */

object MediaFetch {
    sealed class Result {
        sealed class Failure : Result() {
            object TmpFileNotRenamed : Failure()
            object FileNotCreated : Failure()
            object FileNotCreatedIo : Failure()
            object FileNotCreatedSecurity : Failure()
            object FileNotCreatedUnknown : Failure()
            object HttpDiskIo : Failure()
            object HttpDiskSecurity : Failure()
            object UnknownMediaFetch : Failure()
            object ClientHttp : Failure()
            object ServerHttp : Failure()
            object NoNetworkHttp : Failure()
            object InvalidUrl : Failure()
            object NotFound : Failure()
            object UnknownHostHttp : Failure()
            object SocketHttp : Failure()
            object HttpSsl : Failure()
            object Timeout : Failure()
            object NumberParse : Failure()
        }
    }
}

class DownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)
