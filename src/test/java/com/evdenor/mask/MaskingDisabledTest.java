package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * При logbook.masking.enabled=false тела пишутся в лог как есть.
 */
@SpringBootTest(properties = "logbook.masking.enabled=false")
class MaskingDisabledTest extends ContextTest {

    @Test
    void bodyIsNotMasked() throws IOException {
        // The expected log body is the request file itself, so no field may change.
        callTestJson("json/request.json", "json/request.json");
    }
}
