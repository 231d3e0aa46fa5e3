package com.evdenor.mask;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Своя фабрика запросов в приложении не отключает логирование исходящих вызовов RestTemplate.
 */
@SpringBootTest
@Import(OwnRequestFactoryTest.OwnFactory.class)
class OwnRequestFactoryTest extends ContextTest {

    static class OwnFactory {

        /**
         * An extra factory bean; if it replaced the logging one on RestTemplate, the outgoing call
         * would be missing from the log.
         */
        @Bean
        public ClientHttpRequestFactory ownRequestFactory() {
            return new SimpleClientHttpRequestFactory();
        }
    }

    @Test
    void outgoingCallIsLogged() throws IOException {
        callTestJson("json/request.json", "json/blacklist.json");
    }
}
