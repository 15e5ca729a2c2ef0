/*
 * Holds the full name of a custom C2D_MESSAGE permission as a constant.
 */
package com.lanlatro.smart_tasbeeh;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lanlatro.smart_tasbeeh.permission.C2D_MESSAGE";
  }
}
