package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.zalando.logbook.Correlation;
import org.zalando.logbook.Precorrelation;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

/**
 * При logbook.filter.enabled=false приложение стартует и ничего не пишет в лог.
 */
@SpringBootTest(properties = "logbook.filter.enabled=false")
class FilterDisabledTest extends ContextTest {

    @Test
    void nothingIsLogged() throws IOException {
        // Without isActive returning true Logbook would skip the writer anyway, and the never()
        // checks would pass regardless.
        doReturn(true).when(writer).isActive();
        callClient("json/request.json", MediaType.APPLICATION_JSON_VALUE);
        // Both the request and the response write overloads are checked.
        verify(writer, never()).write(any(Precorrelation.class), anyString());
        verify(writer, never()).write(any(Correlation.class), anyString());
    }
}
