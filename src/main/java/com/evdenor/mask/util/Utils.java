/*
 * Helpers for reading a classpath resource as UTF-8 text and for generating random UUID strings.
 */
package com.evdenor.mask.util;

import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.stream.Collectors;

public class Utils {

  /**
   * The IOException from reading or closing is rethrown without being declared.
   */
  @SneakyThrows
  public static String loadResource (String resourcePath) {

    // A resource that is not found yields null, which makes building the reader throw.
    try (InputStream resource = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourcePath);
      BufferedReader reader = new BufferedReader(new InputStreamReader(resource, StandardCharsets.UTF_8))
    ) {
      // Lines are rejoined with "\n", so line endings are normalized and a trailing newline is
      // dropped.
      return reader.lines().collect(Collectors.joining("\n"));
    }
  }

  public String generateId() {
    return UUID.randomUUID().toString();
  }
}
