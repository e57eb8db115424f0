/*
 * Hosts the app under Robolectric with native graphics on a 400x960dp screen and replays a script
 * of game calls from the file named by the calls system property. Each line is either a built-in
 * command (agree, disagree, click, pause, resume, wait, screenshot, developer) or the name of a
 * delegate method followed by its arguments. The main looper is drained after every line. The
 * runner keeps the current controller and activity, which developer replaces with the screen it
 * opens, so later clicks and screenshots act on that screen.
 */
package com.evlaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.didichuxing.doraemonkit.DoKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.unity3d.player.UnityPlayerActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the app (App, then the launcher UnityPlayerActivity) and this
 * plays the game's part from the file named by -Dcalls (see README). Not run by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h960dp")
public class GameRunner {

  private ActivityController<? extends Activity> controller;
  private Activity current;

  @Test public void firstLaunch() throws Exception {
    play();
  }

  @Test @Config(application = LaterLaunchApp.class) public void laterLaunch() throws Exception {
    play();
  }

  private void play() throws Exception {
    // Logs written during startup, before the stream is set, are printed first. The log priority
    // (2 to 7) picks the letter V, D, I, W, E or A.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      System.out.println("  VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg);
    }
    // From here on, Robolectric writes log lines straight to standard output.
    ShadowLog.stream = System.out;
    controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    current = controller.get();
    idle();
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
      line = line.trim();
      // Blank lines and lines starting with # are comments in the script.
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      System.out.println("> " + line);
      // The line is split only once, so the argument text keeps its spaces; for example
      // "gameLogEvent shop {...}" gives the name gameLogEvent and the argument "shop {...}".
      String[] call = line.split(" ", 2);
      String arg = call.length > 1 ? call[1] : null;
      switch (call[0]) {
        case "agree": click("btn_agree"); break;
        case "disagree": click("btn_disagree"); break;
        case "click": click(arg); break;
        case "pause": controller.pause(); break;
        case "resume": controller.resume(); break;
        // wait N moves the looper clock on by N seconds and runs the delayed work that falls due.
        case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg))); break;
        case "screenshot": screenshot(arg); break;
        case "developer": developer(); break;
        // Any other word is taken as a delegate method name.
        default: callDelegate(call[0], arg);
      }
      idle();
    }
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void callDelegate(String name, String arg) throws Exception {
    // The first public method with a matching name is used, whatever its parameter count.
    for (Method method : UnityPlayerDelegate.class.getMethods()) {
      if (!method.getName().equals(name)) {
        continue;
      }
      Class<?>[] types = method.getParameterTypes();
      // The argument splits into at most as many pieces as there are parameters, so the last piece
      // keeps its spaces. With two parameters, "shop {\"a\": 1}" gives "shop" and "{\"a\": 1}".
      String[] texts = arg == null ? new String[0] : arg.split(" ", types.length);
      Object[] args = new Object[types.length];
      for (int i = 0; i < types.length; i++) {
        // Missing pieces become null, which works for a String parameter but makes parseInt or
        // parseLong throw for an int or long.
        String text = i < texts.length ? texts[i] : null;
        args[i] = types[i] == int.class ? Integer.parseInt(text)
            : types[i] == long.class ? Long.parseLong(text) : text;
      }
      Object result = method.invoke(App.mUnityPlayerDelegate, args);
      // Only calls that return something print a "< " reply line.
      if (method.getReturnType() != void.class) {
        System.out.println("< " + result);
      }
      return;
    }
    System.out.println("no such call: " + name);
  }

  private void click(String idName) {
    // The id name is looked up at run time. An unknown name gives 0, which matches no view.
    int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A showing dialog sits above the activity, so its views are searched first.
    View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    if (view == null) {
      view = current.findViewById(id);
    }
    if (view == null) {
      System.out.println("nothing to click: " + idName);
    } else {
      view.performClick();
    }
  }

  @SuppressWarnings("unchecked")
  private void developer() throws Exception {
    // Every DoKit kit is clicked, and the next activity the app started becomes the current
    // screen.
    for (AbstractKit kit : DoKit.getKits()) {
      kit.onClick(current);
    }
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The started intent's class name is loaded so that Robolectric can build and set up that
    // activity.
    Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    controller = Robolectric.buildActivity(screen, intent).setup();
    current = controller.get();
  }

  private void screenshot(String file) throws Exception {
    View decor = current.getWindow().getDecorView();
    // The bitmap is sized to the decor view as laid out on the configured screen.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    decor.draw(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      View dialogView = dialog.getWindow().getDecorView();
      // A showing dialog is drawn over a translucent black wash, centred on the screen, so the PNG
      // matches what a user would see.
      canvas.drawColor(0x99000000);
      canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f,
          (decor.getHeight() - dialogView.getHeight()) / 2f);
      dialogView.draw(canvas);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
  }
}
