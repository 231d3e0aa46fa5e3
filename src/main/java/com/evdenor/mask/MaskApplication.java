package com.evdenor.mask;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MaskApplication {

    /**
     * Spring treats arguments like --logbook.filter.enabled=false as properties that override the
     * configuration files.
     */
    public static void main(String[] args) {
        SpringApplication.run(MaskApplication.class, args);
    }
}
