// Stand-in for the Unity engine's player activity (launcher activity): shows an empty black game surface.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shows a black view only, with no Unity engine running.
    View surface = new View(this);
    surface.setBackgroundColor(Color.BLACK);
    setContentView(surface);
  }
}
