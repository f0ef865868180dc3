package com.torleria;

/**
 * The build's settings, as the Android build would generate them: a release build, whose requests
 * carry the same pdb-token as the REST client's.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torleria";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.5.3";
  public static final String PDB_TOKEN = "YOUR_PDB_TOKEN";

  private BuildConfig() {
  }
}
