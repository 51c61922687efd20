/*
 * Spring Boot configuration root; its package is the base for component scanning.
 */
package com.revrobotics.revui.app;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class REVUIApplication {}
