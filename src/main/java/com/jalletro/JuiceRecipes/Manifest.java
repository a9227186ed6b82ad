/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.jalletro.JuiceRecipes;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.jalletro.JuiceRecipes.permission.C2D_MESSAGE";
  }
}
