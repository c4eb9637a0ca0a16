/*
 * Tests of the preview screen's three modes. The mode is chosen by which extra the intent carries:
 * "url", "picUrl" or "pdfUrl", each with the title "发票". Before each test a loopback HttpServer on
 * a free port is started. It serves fixed PNG bytes for any path under /files/, or fixed PDF bytes
 * when the path ends in .pdf, and it is stopped after each test. Each test checks which of the
 * web, image and PDF views is shown.
 */
package com.bravofen.sh.app.module.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.AppTestSupport;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.util.DownloadUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** 预览页的三种内容：网页、图片、从本机服务器下载的 PDF */
@RunWith(RobolectricTestRunner.class)
public class PreviewHomeActivityTest {
    /**
     * ISO-8859-1 maps each character to one byte, so the saved download can be compared with these
     * bytes exactly.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n"
            .getBytes(StandardCharsets.ISO_8859_1);
    // 4x4 蓝色 PNG
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mPQb3gLRwzEcQCR8hnBb2EIOwAAAABJRU5ErkJggg==");
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/", ex -> {
            // The body is chosen by path suffix, so "invoice-7.pdf" gets PDF and "park.png" gets
            // PNG.
            byte[] body = ex.getRequestURI().getPath().endsWith(".pdf") ? PDF : PNG;
            // The length is known, so a fixed-length response is sent. Closing the stream in the
            // try block ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // base ends in "/files/" so that file names appended to it fall inside the served context.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private PreviewHomeActivity open(String key, String value) {
        Intent intent = new Intent().putExtra("title", "发票").putExtra(key, value);
        return Robolectric.buildActivity(PreviewHomeActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsItsUrl() {
        PreviewHomeActivity a = open("url", "https://h5.service.example/app/h5/lawRule.html");
        assertEquals("发票", a.tvTabTitle.getText().toString());
        assertEquals(View.VISIBLE, a.wbPreview.getVisibility());
        assertEquals(View.GONE, a.pvPreview.getVisibility());
        // Robolectric's WebView shadow records the loaded URL without fetching it, so this needs
        // no network.
        assertEquals("https://h5.service.example/app/h5/lawRule.html", shadowOf(a.wbPreview).getLastLoadedUrl());
    }

    @Test
    public void pictureLoadsIntoTheImageView() throws Exception {
        PreviewHomeActivity a = open("picUrl", base + "park.png");
        // The image arrives asynchronously, so the test polls until the view has a drawable.
        AppTestSupport.await(() -> a.pvPreview.getDrawable() != null);
        assertEquals(View.GONE, a.wbPreview.getVisibility());
        assertEquals(View.VISIBLE, a.pvPreview.getVisibility());
        assertNotNull(a.pvPreview.getDrawable());
    }

    @Test
    public void pdfFromTheServerIsSavedAndHandedToThePdfView() throws Exception {
        PreviewHomeActivity a = open("pdfUrl", base + "invoice-7.pdf");
        // The test polls until the download has been handed to the PDF view. It then checks the
        // file's path and bytes, that both other views are gone, and that mDialog is no longer
        // showing.
        AppTestSupport.await(() -> a.pdfPreview.getFile() != null);
        // 下载目录在 DownloadUtils 首次加载时定下，同一 JVM 里先跑的测试可能已加载过它
        File saved = new File(DownloadUtils.DOWNLOAD_DIR, "invoice-7.pdf");
        assertEquals(saved.getAbsolutePath(), a.pdfPreview.getFile().getAbsolutePath());
        assertArrayEquals(PDF, Files.readAllBytes(saved.toPath()));
        assertEquals(View.GONE, a.wbPreview.getVisibility());
        assertEquals(View.GONE, a.pvPreview.getVisibility());
        assertEquals(false, a.mDialog.isShowing());
    }
}
