package com.jalletro.JuiceRecipes;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
