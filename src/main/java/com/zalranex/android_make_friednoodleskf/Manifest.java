package com.zalranex.android_make_friednoodleskf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated from the package name; renaming the package changes this string.
   */
  public static final class permission {
    /**
     * Permission required to receive messages via GCM.
     */
    public static final String C2D_MESSAGE="com.zalranex.android_make_friednoodleskf.permission.C2D_MESSAGE";
  }
}
