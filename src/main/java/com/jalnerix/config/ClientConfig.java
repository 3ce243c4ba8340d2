package com.jalnerix.config;

import org.springframework.context.annotation.Configuration;

/**
 * Declares no beans; picked up only by the com.jalnerix package scan.
 */
@Configuration
public class ClientConfig {

}
