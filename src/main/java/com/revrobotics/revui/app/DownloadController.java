/*
 * Manages downloadable software files and the channels that choose which releases are listed,
 * under /v1/download. Metadata lives in two repositories, while a DownloadManager built from the
 * same repositories syncs records, creates channels, downloads with a SHA-256 check and deletes
 * files. After a download or delete, the controller rechecks the file on disk and saves the
 * downloaded flag. File contents are returned as Base64 text, and the two folder endpoints answer
 * only requests that both name a local host and arrive from a loopback address.
 */
package com.revrobotics.revui.app;

import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.download.DownloadFile;
import com.revrobotics.revui.app.download.DownloadManager;
import com.revrobotics.revui.app.download.DownloadManager.DownloadState;
import com.revrobotics.revui.app.download.db.DownloadChannel;
import com.revrobotics.revui.app.download.db.DownloadChannelRepository;
import com.revrobotics.revui.app.download.db.DownloadModel;
import com.revrobotics.revui.app.download.db.DownloadRepository;
import com.revrobotics.revui.app.exceptions.ChannelNotFoundException;
import com.revrobotics.revui.app.exceptions.DownloadFileNotFound;
import com.revrobotics.revui.app.exceptions.NotRunningLocallyException;
import com.revrobotics.revui.app.files.DirectoryManager;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

import javax.swing.JFileChooser;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@CrossOrigin(origins = "http://localhost:3000")
@RestController
@RequestMapping("/v1/download")
public class DownloadController {
    final DownloadRepository repository;
    final DownloadChannelRepository downloadChannelRepository;
    final DownloadManager manager;

    DownloadController(
            DownloadRepository downloadRepository,
            DownloadChannelRepository downloadChannelRepository
    ) {
        this.repository = downloadRepository;
        this.downloadChannelRepository = downloadChannelRepository;
        // The manager is built here from the injected repositories, not injected itself, so it
        // works on the same data the controller reads.
        this.manager = new DownloadManager(downloadRepository, downloadChannelRepository);
    }

    @Success
    @GetMapping("/")
    List<DownloadFile> listDownloadedFiles(@RequestParam(required = false) String code) {
        List<DownloadModel> models;
        // A null or blank code counts as no filter, so every stored model is listed.
        if (code != null && !code.isBlank()) {
            models = repository.findContainingChannelCode(code);
        } else {
            models = repository.findAll();
        }

        return models.stream()
                .map(DownloadModel::toDownloadFile)
                .toList();
    }

    @Success
    @StandardExceptions
    @PostMapping("/channel")
    DownloadChannel createChannel(String code) throws ChannelNotFoundException {
        DownloadChannel channel = manager.createChannel(code);
        // The manager returns null when it cannot create the channel, and this is reported as the
        // channel not being found.
        if (channel == null) {
            throw new ChannelNotFoundException(code);
        }

        return channel;
    }

    @Success
    @GetMapping("/channel")
    List<DownloadChannel> listChannels() {
        return downloadChannelRepository.findAll();
    }

    @Success
    @StandardExceptions
    @DeleteMapping("/channel")
    DownloadChannel deleteChannel(String code) throws ChannelNotFoundException {
        DownloadChannel channel = downloadChannelRepository.findByCode(code);
        if (channel == null) {
            throw new ChannelNotFoundException(code);
        }


        // The channel is deleted first so the following query sees prereleases no longer tied to
        // any channel, and those are removed as well.
        downloadChannelRepository.delete(channel);

        List<DownloadModel> releasesToDelete = repository.findPrereleasesWithoutChannel();

        repository.deleteAll(releasesToDelete);
        return channel;
    }

    @Success
    @PostMapping("/sync")
    void syncDownloadFiles() {
        manager.syncDatabaseFiles();
    }

    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "found existing download"),
            @ApiResponse(responseCode = "201", description = "downloaded new file"),
            @ApiResponse(responseCode = "404", description = "file not found"),
            @ApiResponse(responseCode = "502", description = "download SHA mismatch"),
            @ApiResponse(responseCode = "504", description = "download failed")

    })
    @PutMapping("/{id}/file")
    ResponseEntity<Void> downloadFile(@PathVariable long id) throws DownloadFileNotFound {
        DownloadModel model = repository.findById(id);
        if (model == null) {
            throw new DownloadFileNotFound();
        }

        // The outcome is decided from the stored path, download URL and expected SHA-256.
        DownloadState state = manager.downloadSoftwareIfNeeded(
            Path.of(model.getPath()),
            URI.create(model.getDownloadUrl()),
            model.getSha256()
        );

        // Only successful states touch the record; on a failure the saved flag stays as it was.
        if (state.isSuccess()) {
            // The flag is read from the file system rather than from the state, so it matches what
            // is actually on disk.
            boolean isDownloaded = Files.exists(Path.of(model.getPath()));
            model.setDownloaded(isDownloaded);
            repository.save(model);
        }

        if (state == DownloadState.ALREADY_EXISTS) {
            return new ResponseEntity<>(HttpStatus.OK);
        } else if (state == DownloadState.DOWNLOADED) {
            return new ResponseEntity<>(HttpStatus.CREATED);
        } else if (state == DownloadState.FAILED_TO_DOWNLOAD) {
            return new ResponseEntity<>(HttpStatus.GATEWAY_TIMEOUT);
        } else if (state == DownloadState.MISMATCHED_SHA) {
            return new ResponseEntity<>(HttpStatus.BAD_GATEWAY);
        } else {
            //This code should never be reached
            return new ResponseEntity<>(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    @Success
    @StandardExceptions
    @GetMapping("/{id}/file")
    String getFile(@PathVariable long id) throws DownloadFileNotFound {
        DownloadModel model = repository.findById(id);
        if (model == null) {
            throw new DownloadFileNotFound();
        }

        // Existence is checked first so a record whose file is gone gives DownloadFileNotFound
        // instead of an I/O error.
        Path path = Path.of(model.getPath());
        if (!Files.exists(path)) {
            throw new DownloadFileNotFound();
        }

        try {
            byte[] bytes = Files.readAllBytes(Path.of(model.getPath()));
            // The whole file is read into memory; Base64 output is about four thirds of its size,
            // e.g. a 3 MB file gives a 4 MB string.
            return Base64.getEncoder().encodeToString(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Success
    @StandardExceptions
    @GetMapping("/{id}")
    DownloadFile getFileInfo(@PathVariable long id) throws DownloadFileNotFound {
        DownloadModel model = repository.findById(id);
        if (model == null) {
            throw new DownloadFileNotFound();
        }

        // Only metadata is returned here; the file itself comes from GET /{id}/file.
        return DownloadModel.toDownloadFile(model);
    }

    @Success
    @StandardExceptions
    @GetMapping("/{id}/releaseNotes")
    String getReleaseNotes(@PathVariable long id) throws DownloadFileNotFound {
        DownloadModel model = repository.findById(id);
        if (model == null) {
            throw new DownloadFileNotFound();
        }

        return model.getReleaseNotes();
    }

    @Success
    @StandardExceptions
    @DeleteMapping("/{id}/file")
    DownloadFile deleteFile(@PathVariable long id) throws DownloadFileNotFound {
        DownloadModel model = repository.findById(id);
        if (model == null) {
            throw new DownloadFileNotFound();
        }

        // The flag is recomputed from disk after the delete, so it stays true if the file still
        // exists.
        manager.deleteFile(model.getPath());

        boolean isDownloaded = Files.exists(Path.of(model.getPath()));
        model.setDownloaded(isDownloaded);
        // The saved entity is used for the response, so it reflects what the repository stored.
        model = repository.save(model);

        return DownloadModel.toDownloadFile(model);
    }

    @Success
    @StandardExceptions
    @GetMapping("/folder")
    public String getDownloadFolderPath(@RequestHeader("Host") String host) {
        // The path belongs to the server's own machine, so only local requests may read it.
        if (!isLocalRequest(host)) {
            throw new NotRunningLocallyException();
        }

        return DirectoryManager.getDownloadsPath().toAbsolutePath().toString();
    }

    @PostMapping("/folder/open")
    public void openDownloadFolder(@RequestHeader("Host") String host) {
        if (!isLocalRequest(host)) {
            throw new NotRunningLocallyException();
        }

        // Without desktop support the request returns with nothing done.
        if (!Desktop.isDesktopSupported()) {
            return;
        }

        String path = DirectoryManager.getDownloadsPath().toAbsolutePath().toString();

        openUsingDesktop(path);
    }

    private static boolean isLocalRequest(String host) {
        String hostName = host.strip();
        // The last colon separates the port, e.g. "localhost:8080" becomes "localhost"; a header
        // without a colon is used whole.
        int portIndex = hostName.lastIndexOf(':');
        if (portIndex >= 0) {
            hostName = hostName.substring(0, portIndex);
        }
        if (!(hostName.equalsIgnoreCase("localhost") || hostName.equals("127.0.0.1"))) {
            return false;
        }

        // Outside a servlet request there is no remote address to check, so the request counts as
        // not local.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (!(attributes instanceof ServletRequestAttributes servletAttributes)) {
            return false;
        }
        String remoteAddress = servletAttributes.getRequest().getRemoteAddr();
        if (remoteAddress == null) {
            return false;
        }
        try {
            // A literal IP address is parsed without a name lookup; an address that cannot be
            // resolved counts as not local.
            return InetAddress.getByName(remoteAddress).isLoopbackAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }

    private void openUsingDesktop(String path) {
        Desktop desktop = Desktop.getDesktop();
        try {
            // Desktop.open hands the folder to the system's default file manager; an I/O failure
            // becomes an unchecked exception.
            desktop.open(new File(path));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void openJFileChooser(String path) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setSelectedFile(new File(path));
        fc.setVisible(true);

        // showOpenDialog blocks until the dialog closes, so it runs on its own named thread and
        // the caller returns at once.
        Thread t = new Thread(() -> {
            int result = fc.showOpenDialog(null);
            // Only an approved choice opens the selected file; a cancel or an error just hides the
            // chooser.
            if (result == JFileChooser.APPROVE_OPTION)  {
                File file = fc.getSelectedFile();
                try {
                    Desktop.getDesktop().open(file);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            fc.setVisible(false);
        }, "File chooser Thread");

        t.start();
    }
}
