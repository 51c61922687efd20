/*
 * Checks the endpoints that need no simulated device: the about information, the stored theme, the
 * updater, the DFU driver install, and the Swagger UI with its OpenAPI document.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GeneralJobsTest extends AppTest {

    @Test
    void aboutAnswersVersionBuildTimeAndDevices() throws Exception {
        // String values come back JSON-encoded with their quotes, while the build time comes back
        // as a bare number.
        assertEquals("\"1.0.7\"", get("/v1/about/version").body());
        assertEquals("1771448194719", get("/v1/about/build-time").body());
        assertTrue(get("/v1/about/supported-devices").body().contains("\"productNumber\":\"REV-11-1855\""));
    }

    @Test
    void themeIsStoredAndAMissingThemeIsRefused() throws Exception {
        assertEquals(200, post("/v1/settings/theme?theme=DARK").statusCode());
        assertEquals("\"DARK\"", get("/v1/settings/theme").body());
        // Both a missing theme parameter and a value that names no theme answer 400.
        assertEquals(400, post("/v1/settings/theme").statusCode());
        assertEquals(400, post("/v1/settings/theme?theme=BLUE").statusCode());
    }

    @Test
    void updateIsUnavailableOutsideAConveyorPackage() throws Exception {
        // In this test setup, both reading and starting an update answer 503.
        assertEquals(503, get("/v1/update/").statusCode());
        assertEquals(503, post("/v1/update/").statusCode());
    }

    @Test
    void dfuDriverInstallSucceedsOffWindows() throws Exception {
        assertEquals(200, post("/v1/drivers/dfu").statusCode());
    }

    @Test
    void swaggerUiIsServed() throws Exception {
        var page = get("/swagger-ui/index.html");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("Swagger UI"));
        // The OpenAPI document must list the version endpoint, which shows the controllers are
        // scanned into it.
        assertTrue(get("/v3/api-docs").body().contains("/v1/about/version"));
    }
}
