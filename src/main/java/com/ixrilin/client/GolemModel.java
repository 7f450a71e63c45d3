package com.ixrilin.client;

import com.ixrilin.entity.PlusSnowGolem;

import java.util.Set;

/**
 * The interface a style's form model implements.
 */
public interface GolemModel {

    /**
     * Prepares the model for rendering the given golem with its equipped accessories.
     */
    void prepare(PlusSnowGolem golem, Set<Accessory> equipped);
}
