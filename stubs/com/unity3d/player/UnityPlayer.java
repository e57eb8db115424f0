// Stand-in for the Unity engine's player: messages to the game are only logged (tag "Unity").
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
  public static void UnitySendMessage(String gameObject, String method, String message) {
    // Only logs, while Unity delivers the message to the game.
    Log.d("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
  }
}
