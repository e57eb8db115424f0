package com.evlaza.sdk.common.widget.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.widget.ImageView;

import com.evlaza.sdk.App;

import debug.log.DebugLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An image view that shows a picture from a URL: setImageURI(String) downloads it with the app's
 * OkHttp client, decodes it off the main thread and shows it on the main thread. A failed load
 * is logged and leaves the view as it was.
 */
public class UrlImageView extends ImageView {
  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  /** The last URL asked for; a slower earlier download does not replace its picture. */
  private String url;

  public UrlImageView(Context context) {
    super(context);
  }

  public UrlImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setImageURI(String url) {
    // The URL is stored before validation, so even an invalid URL makes older pending downloads be
    // ignored.
    this.url = url;
    // A null, empty or non-HTTP(S) URL parses to null and leaves the current picture in place.
    HttpUrl httpUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
    if (httpUrl == null) {
      DebugLogger.log("UrlImageView: no image to load from url '%s'", url);
      return;
    }
    Request request = new Request.Builder().url(httpUrl).build();
    // The callbacks run on OkHttp's background threads, so decoding stays off the main thread.
    App.getSharedInstance().httpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        DebugLogger.log("UrlImageView: loading %s failed: %s", url, e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        Bitmap bitmap = null;
        // try-with-resources closes the body on every path, including a failed decode.
        try (ResponseBody body = response.body()) {
          if (response.isSuccessful() && body != null) {
            // decodeStream returns null for data it cannot decode; that case is logged below.
            bitmap = BitmapFactory.decodeStream(body.byteStream());
          }
        }
        if (bitmap == null) {
          DebugLogger.log("UrlImageView: no image from %s (HTTP %d)", url, response.code());
          return;
        }
        // An effectively final copy that the lambda can capture.
        Bitmap image = bitmap;
        MAIN_HANDLER.post(() -> {
          // url is the one captured by this call; the check runs on the main thread, so only the
          // latest request's picture is set.
          if (url.equals(UrlImageView.this.url)) {
            setImageBitmap(image);
          }
        });
      }
    });
  }
}
