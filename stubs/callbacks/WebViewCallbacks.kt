package callbacks

/*
 * Stand in for the renderer kit's web-view callback types (not in the tree) that the compiled
 * WebViewContent and WebViewInitializer carry: the page state (markup waiting to be loaded, its
 * MIME type and encoding), the request executor and the client callback.
 */

class StateHolder(
    @Volatile var content: String? = null,
    val mimeType: String = "text/html",
    val encoding: String = "base64",
)

fun interface RequestExecutor {
    fun execute(url: String)
}

interface ClientCallback
