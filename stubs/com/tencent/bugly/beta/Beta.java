// Stand-in for Bugly's Beta (upgrade) module: only the switches the application sets.
package com.tencent.bugly.beta;

public class Beta {
  public static boolean E;
  public static boolean X;
}
