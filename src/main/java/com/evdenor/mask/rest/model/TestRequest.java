/*
 * Holds a single string field req, with Lombok-generated accessors and constructors.
 */
package com.evdenor.mask.rest.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Тест реквест
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TestRequest {

    private String req;

}
