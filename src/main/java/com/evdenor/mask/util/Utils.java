package com.evdenor.mask.util;

import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.stream.Collectors;

public class Utils {

  @SneakyThrows
  public static String loadResource (String resourcePath) {

    String obfuscateSettingsText;
    try (InputStream obfuscateSettings = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourcePath);
      BufferedReader reader = new BufferedReader(new InputStreamReader(obfuscateSettings, StandardCharsets.UTF_8))
    ) {
      obfuscateSettingsText = reader.lines().collect(Collectors.joining("\n"));
    }

    return obfuscateSettingsText;
  }

  public String generateId() {
    return UUID.randomUUID().toString();
  }
}
