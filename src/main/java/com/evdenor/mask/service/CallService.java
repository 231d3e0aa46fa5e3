/*
 * Declares one operation that takes a URL and a media type and returns a String.
 */
package com.evdenor.mask.service;

import org.springframework.http.MediaType;

public interface CallService {
  String callServer(String url, MediaType mediaType);
}
