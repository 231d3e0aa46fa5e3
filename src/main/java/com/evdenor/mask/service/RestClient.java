/*
 * Sends a string body with a given media type, returning the response body.
 */
package com.evdenor.mask.service;

import org.springframework.http.MediaType;

/**
 * Абстракция REST клиента.
 */
public interface RestClient {
    String call(String testRequest, MediaType contentTypeHeader);
}
