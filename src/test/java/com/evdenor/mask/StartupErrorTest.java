package com.evdenor.mask;

import com.evdenor.mask.config.ConfigMasking;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Ошибки в настройках маскирования останавливают старт, иное значение logbook.filter.enabled - нет.
 */
class StartupErrorTest {

    private static ConfigurableApplicationContext start(String property) {
        // No web server starts, so contexts run from these tests do not compete for a port.
        return SpringApplication.run(MaskApplication.class, "--spring.main.web-application-type=none", property);
    }

    @Test
    void fieldWithValue() {
        // A bare value where an element with replace and format settings is expected stops the
        // start.
        assertThatThrownBy(() -> start("--logbook.obfuscate.json-element.password=x"))
                .hasRootCauseMessage(String.format("For %s source can't have value", ConfigMasking.StringToMaskElementConverter.class));
    }

    @Test
    void negativeLength() {
        assertThatThrownBy(() -> start("--logbook.obfuscate.json-element.password.replace.length=-2"))
                .hasRootCauseMessage("Number of character to replace must be >= 0");
    }

    @Test
    void otherFilterValueStarts() {
        // off is neither true nor false, so no request factory is made, yet the context starts; it
        // is closed right away.
        start("--logbook.filter.enabled=off").close();
    }
}
