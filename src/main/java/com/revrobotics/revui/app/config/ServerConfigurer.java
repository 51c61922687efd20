/*
 * Spring MVC configuration that overrides no WebMvcConfigurer callbacks and registers a
 * MethodValidationPostProcessor bean, which turns on Bean Validation of method parameters and
 * return values for @Validated beans.
 */
package com.revrobotics.revui.app.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.beanvalidation.MethodValidationPostProcessor;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ServerConfigurer implements WebMvcConfigurer {
    
    @Bean
    public MethodValidationPostProcessor methodValidationPostProcessor() {
        return new MethodValidationPostProcessor();
    }
}
