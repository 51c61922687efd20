/*
 * Exposes update checks for the packaged app through the Conveyor SoftwareUpdateController
 * singleton. GET reports whether the repository offers a newer version. POST does the same and,
 * when one exists, opens the update UI shortly after replying. GET answers 503 through
 * NotRunningInConveyor when no controller exists, and POST does so also when the update UI cannot
 * be triggered.
 */
package com.revrobotics.revui.app;

import com.revrobotics.revui.app.exceptions.NotRunningInConveyor;

import dev.hydraulic.conveyor.control.SoftwareUpdateController;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.util.Timer;
import java.util.TimerTask;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin(origins = "http://localhost:3000")
@RestController
@RequestMapping("/v1/update")
public class UpdateController {

	@ApiResponses(value = {
			@ApiResponse(responseCode = "503", description = "app is not running in packaged mode"),
	})
	@PostMapping("/")
	public ResponseEntity<UpdateResponse> checkForUpdates() {
		final SoftwareUpdateController controller = SoftwareUpdateController.getInstance();

		if (controller == null || controller.canTriggerUpdateCheckUI() != SoftwareUpdateController.Availability.AVAILABLE) {
			throw new NotRunningInConveyor();
		}

		if (!isUpToDate(controller)) {
			// The update UI starts after a 100 ms delay, so the HTTP response with
			// isUpToDate=false can be sent first.
			// The timer is cancelled once its one task ran, which ends its thread.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					controller.triggerUpdateCheckUI();
				}
			}, 100L);
			return ResponseEntity.ok(new UpdateResponse(false));
		}

		return ResponseEntity.ok(new UpdateResponse(true));
	}

	@ApiResponses(value = {
			@ApiResponse(responseCode = "503", description = "app is not running in packaged mode"),
	})
	@GetMapping("/")
	public UpdateResponse isUpToDate() {
		final SoftwareUpdateController controller = SoftwareUpdateController.getInstance();

		if (controller == null) {
			throw new NotRunningInConveyor();
		}

		return new UpdateResponse(isUpToDate(controller));
	}

	/**
	 * The app counts as up to date when the latest repository version is not newer than the
	 * running one. For example, equal versions give compareTo 0, so the result is true. A missing
	 * latest version or a failed check also counts as up to date, so neither endpoint fails on a
	 * check error.
	 */
	private boolean isUpToDate(SoftwareUpdateController controller) {
		try {
			SoftwareUpdateController.Version latestVersion = controller.getCurrentVersionFromRepository();
			if (latestVersion == null) return true;
			return latestVersion.compareTo(controller.getCurrentVersion()) <= 0;
		} catch (SoftwareUpdateController.UpdateCheckException e) {
			return true;
		}
	}

	/**
	 * The JSON body {"isUpToDate": ...} returned by both endpoints.
	 */
	public static record UpdateResponse(boolean isUpToDate) {
	}
}
