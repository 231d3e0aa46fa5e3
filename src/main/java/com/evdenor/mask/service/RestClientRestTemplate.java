/*
 * Posts the given string to the fixed local /test URL through the injected RestTemplate, using one
 * media type for both Content-Type and Accept, and returns the response body as a String.
 */
package com.evdenor.mask.service;

import com.google.common.collect.ImmutableList;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Реализация REST клиента. Для тестов используем обычный RestTemplate.
 */
@RequiredArgsConstructor
@Service
public class RestClientRestTemplate implements RestClient {

    private final RestTemplate restTemplate;

    @Override
    public String call(String testRequest, MediaType contentTypeHeader) {
        // Формируем хэдэры
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(contentTypeHeader);
        // ImmutableList.of throws NullPointerException when the media type is null.
        httpHeaders.setAccept(ImmutableList.of(contentTypeHeader));

        // Формируем реквест
        HttpEntity<String> requestEntity = new HttpEntity<>(testRequest, httpHeaders);

        // Non-2xx responses raise an exception under the default error handler.
        return restTemplate.postForObject("http://localhost:8080/test", requestEntity, String.class);
    }
}
