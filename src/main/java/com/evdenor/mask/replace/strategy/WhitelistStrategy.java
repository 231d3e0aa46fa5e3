/*
 * Every field passes the test, and a field without its own entry in the map uses the caller's
 * default mask settings.
 */
package com.evdenor.mask.replace.strategy;

import com.evdenor.mask.config.Obfuscate.MaskElement;

import java.util.Map;

public class WhitelistStrategy implements ReplaceStrategy {

  @Override
  public boolean test(Map<String, MaskElement> fields, String path) {
    return true;
  }

  @Override
  public MaskElement maskElement(Map<String, MaskElement> fields, String name, MaskElement defaults) {
    return fields.getOrDefault(name, defaults);
  }

}
