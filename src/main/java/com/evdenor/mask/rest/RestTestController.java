/*
 * Exposes two POST endpoints: /test returns the request body unchanged with status 200, and
 * /test/client passes the body and incoming Content-Type to RestClient and returns its result.
 * With the RestTemplate implementation, /test/client posts to localhost:8080/test, so it loops
 * back into the echo endpoint.
 */
package com.evdenor.mask.rest;

import com.evdenor.mask.service.RestClient;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Заглушка для теста
 */
@RestController
@RequiredArgsConstructor
public class RestTestController {

    private final RestClient restClient;

    @PostMapping(path = "/test")
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<String> test(@RequestBody String testRequest) {
        // The body is bound as a raw String, so it is echoed without parsing.
        return ResponseEntity.ok(testRequest);
    }

    @PostMapping(path = "/test/client")
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<String> testClient(@RequestBody String testRequest,
                                             @RequestHeader HttpHeaders headers) {
        // Only Content-Type is forwarded; a request without one yields null here.
        String body = restClient.call(testRequest, headers.getContentType());
        return ResponseEntity.ok(body);
    }
}
