package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.zalando.logbook.Precorrelation;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/**
 * Тело в логе обрезается по logbook.write.max-body-size.
 */
@SpringBootTest(properties = "logbook.write.max-body-size=10")
class MaxBodySizeTest extends ContextTest {

    @Test
    void bodyIsTruncated() throws IOException {
        // Logbook writes nothing unless the writer reports itself active.
        doReturn(true).when(writer).isActive();
        callClient("json/request.json", MediaType.APPLICATION_JSON_VALUE);
        ArgumentCaptor<String> lines = ArgumentCaptor.forClass(String.class);
        verify(writer, times(2)).write(any(Precorrelation.class), lines.capture());
        // Logbook вставляет JSON тело как есть, обрезанное тело - тоже
        for (String line : lines.getAllValues()) {
            // {"login":" is exactly 10 characters; then come ... and the closing brace of the log
            // line itself.
            assertTrue(line.endsWith("\"body\":{\"login\":\"...}"), line);
        }
    }
}
