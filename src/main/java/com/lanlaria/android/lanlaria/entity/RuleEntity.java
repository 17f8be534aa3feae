package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cancel rules of a meeting order (OLD /order/getRule), in pairs: a time, then what cancelling
 * by then refunds.
 */
public class RuleEntity implements Serializable {
    /**
     * Null until deserialised. An even index holds a time, and the next odd index holds its
     * refund.
     */
    private List<String> rules;

    public List<String> getRules() {
        return rules;
    }
}
