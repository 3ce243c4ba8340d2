/*
 * Binds five snake_case JSON keys (policy_year, age, add_amount, receive_amount, usage) onto
 * private String fields through field-level @JsonProperty.
 */
package com.jalnerix.model.bo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReceiveBO {

    @JsonProperty("policy_year")
    private String policyYear;

    @JsonProperty("age")
    private String age;

    @JsonProperty("add_amount")
    private String addAmount;

    @JsonProperty("receive_amount")
    private String receiveAmount;

    @JsonProperty("usage")
    private String usage;


}
