/*
 * Translates a media download failure reported by MediaFetch into the AdLoadError category that a
 * VAST ad load reports. Each Failure case maps to exactly one AdLoadError value, with no extra
 * logic. The when is used as an expression and has no else branch. Adding a new Failure case
 * therefore stops compilation until that case is mapped here.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetch

/**
 * Maps a [MediaFetch.Result.Failure] to the corresponding [AdLoadError] category.
 */
internal fun mediaFailureToError(mediaResult: MediaFetch.Result.Failure) =
    when (mediaResult) {
        // The failures that arise while creating or renaming the local media file map to the
        // *_DISK_ERROR categories.
        MediaFetch.Result.Failure.TmpFileNotRenamed -> AdLoadError.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR
        MediaFetch.Result.Failure.FileNotCreated -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR
        MediaFetch.Result.Failure.FileNotCreatedIo -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR
        MediaFetch.Result.Failure.FileNotCreatedSecurity -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR
        MediaFetch.Result.Failure.FileNotCreatedUnknown -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR
        // HttpDiskIo and HttpDiskSecurity keep their IO and security split in the error, rather
        // than sharing the file-creation categories above.
        MediaFetch.Result.Failure.HttpDiskIo -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR
        MediaFetch.Result.Failure.HttpDiskSecurity -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR
        MediaFetch.Result.Failure.UnknownMediaFetch -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR
        // Client, server, network, host, socket, SSL and timeout cases each keep a distinct error,
        // so reports can tell transport causes apart.
        MediaFetch.Result.Failure.ClientHttp -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR
        MediaFetch.Result.Failure.ServerHttp -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR
        MediaFetch.Result.Failure.NoNetworkHttp -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR
        MediaFetch.Result.Failure.InvalidUrl -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR
        MediaFetch.Result.Failure.NotFound -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR
        MediaFetch.Result.Failure.UnknownHostHttp -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR
        MediaFetch.Result.Failure.SocketHttp -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR
        MediaFetch.Result.Failure.HttpSsl -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR
        MediaFetch.Result.Failure.Timeout -> AdLoadError.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR
        // NumberParse maps to a media-level category whose name, unlike the others, has no FILE
        // segment.
        MediaFetch.Result.Failure.NumberParse -> AdLoadError.VAST_AD_LOAD_MEDIA_NUMBER_PARSE_ERROR
    }
