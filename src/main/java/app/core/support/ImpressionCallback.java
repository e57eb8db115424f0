/*
 * OkHttp callback for a fire-and-forget impression request: it only logs the result, tagged with
 * the URL it was built with.
 */
package app.core.support;

import androidx.annotation.NonNull;

import debug.log.DebugLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Impression ping of a cross-install card: logs the outcome and closes the response.
 */
public final class ImpressionCallback implements Callback {

  public final String url;

  public ImpressionCallback(String url) {
    this.url = url;
  }

  @Override public void onFailure(@NonNull Call call, @NonNull IOException e) {
    DebugLogger.logError(e, "impression %s failed", url);
  }

  @Override public void onResponse(@NonNull Call call, @NonNull Response response) {
    // Any HTTP status, including 4xx and 5xx, arrives here; only I/O errors go to onFailure. The
    // body is never read, and closing it releases the connection.
    DebugLogger.log("impression %s answered %s", url, response.code());
    response.close();
  }
}
