/*
 * Gson type token that lets a JSON array parse into List<CrossInstallApp>.
 */
package app.ads.callback;

import com.google.gson.reflect.TypeToken;
import com.evlaza.sdk.model.CrossInstallApp;

import java.util.List;

public final class CrossInstallAppListToken extends TypeToken<List<CrossInstallApp>> {
}
