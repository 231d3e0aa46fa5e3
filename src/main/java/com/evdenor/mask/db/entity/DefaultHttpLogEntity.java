package com.evdenor.mask.db.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Строка лога Logbook в формате JSON.
 */
@Entity
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DefaultHttpLogEntity {

    /**
     * IDENTITY: the database assigns the id on insert, so it is null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Large text column, since one JSON log line can be long.
     */
    @Lob
    private String json;

}
