package com.Free.Drama;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Free.Drama";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 20260806;
  public static final String VERSION_NAME = "1.0.3.0";
  public static final boolean FLAG_ONE = false;
  public static final String API_BASE_URL = System.getProperty("freedrama.host", "https://api.service.example");
  public static final String API_BASE_URL_2 = System.getProperty("freedrama.host", "https://api.service.example");
  public static final String API_BASE_URL_3 = System.getProperty("freedrama.host", "https://api.service.example");
  public static final boolean FLAG_TWO = false;
  public static final String PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANP1WuftIk7jZTNT7xUNaaOgA472qpqyYvqo1hCEP22VN+ul+3uqGjuJRdbT22Wd7sm+lzHeh/Ign2pYDilK8/kCAwEAAQ==";
}
