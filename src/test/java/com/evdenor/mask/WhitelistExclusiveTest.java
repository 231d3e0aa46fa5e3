package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Стратегия whitelistExclusive: не перечисленные поля маскируются целиком настроенным форматом.
 */
@SpringBootTest(properties = {"logbook.replace.strategy=whitelistExclusive", "logbook.obfuscate.default-values.replace.mode=leave",
        "logbook.obfuscate.default-values.replace.length=1", "logbook.obfuscate.default-values.format.value=#"})
class WhitelistExclusiveTest extends ContextTest {

    // Fields not listed lose everything beyond the first character to #, with the head position
    // from the defaults.
    @Test
    void json() throws IOException {
        callTestJson("json/request.json", "json/whitelistExclusive.json");
    }
}
