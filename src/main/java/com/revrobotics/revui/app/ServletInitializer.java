/*
 * Lets the app start inside an external servlet container when deployed as a WAR, with
 * REVUIApplication as the configuration source.
 */
package com.revrobotics.revui.app;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class ServletInitializer extends SpringBootServletInitializer {

  @Override
  protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
    return application.sources(REVUIApplication.class);
  }

}
