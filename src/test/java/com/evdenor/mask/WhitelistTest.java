package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Стратегия whitelist: не перечисленные поля маскируются настроенными значениями по умолчанию.
 */
@SpringBootTest(properties = {"logbook.replace.strategy=whitelist", "logbook.obfuscate.default-values.replace.mode=leave",
        "logbook.obfuscate.default-values.replace.length=1", "logbook.obfuscate.default-values.format.value=#"})
class WhitelistTest extends ContextTest {

    // With leave, length 1, '#' and head from the defaults, an unlisted value bob would be logged
    // as b##.
    @Test
    void json() throws IOException {
        callTestJson("json/request.json", "json/whitelist.json");
    }
}
