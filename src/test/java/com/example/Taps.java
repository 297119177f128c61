package com.example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.example.stub.Start;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Taps on the app's screens, as the tests make them, and generators of the tests' own.
 */
public final class Taps {

    /**
     * Taps the view, lets the app run until a toast shows and no progress dialog is open (it
     * closes after the toast is posted), and returns the toast.
     */
    public static String toastAfterTapping(Activity activity, int viewId) throws Exception {
        // Clears the last toast so that one left by an earlier tap cannot end the wait at once.
        ShadowToast.reset();
        activity.findViewById(viewId).performClick();
        // Both conditions are needed. The toast is posted before the dialog closes, so waiting on
        // the toast alone could return with the dialog still open.
        Start.settle(() -> ShadowToast.getTextOfLatestToast() != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()), 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the back arrow of the screen's toolbar. */
    public static void tapBackArrow(Activity activity, int toolbarId) {
        ViewGroup toolbar = activity.findViewById(toolbarId);
        // The toolbar's back arrow is an ImageButton child, and every ImageButton child is
        // clicked. toolbarId must name a ViewGroup on this screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Starts a generator of the test's own at path and points the app's plain-http requests at it
     * until stop(server).
     */
    public static HttpServer replyingWith(String path, HttpHandler handler) throws IOException {
        // Port 0 picks a free port, and backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, handler);
        server.start();
        // Only requests that honour http.proxyPort are redirected, so they reach this server until
        // stop.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        // Restores the stub server's port. stub.port must be set, since System.setProperty throws
        // on a null value.
        System.setProperty("http.proxyPort", System.getProperty("stub.port"));
    }

    /** Taps the view while the generator at path breaks its reply off; returns the toast. */
    public static String toastWhenTheReplyBreaksOff(Activity activity, int viewId, String path) throws Exception {
        HttpServer server = replyingWith(path, exchange -> {
            // Announces 100 bytes but sends only the 8 of {"code":, then closes. The client reads
            // a cut-off body that cannot be parsed.
            exchange.sendResponseHeaders(200, 100);
            exchange.getResponseBody().write("{\"code\":".getBytes());
            exchange.getResponseBody().flush();
            exchange.close();
        });
        try {
            return toastAfterTapping(activity, viewId);
        } finally {
            stop(server);
        }
    }

    /**
     * Taps the view, closes the screen while the generator at path holds its reply, and checks
     * that the progress dialog is closed; then lets the reply through, which must not reach the
     * closed screen.
     */
    public static void leaveWhileGenerating(ActivityController<?> screen, int viewId, String path, String reply) throws Exception {
        // asked proves the request arrived before the screen is closed. left holds the reply back
        // until after that.
        Semaphore asked = new Semaphore(0);
        Semaphore left = new Semaphore(0);
        HttpServer server = replyingWith(path, exchange -> {
            asked.release();
            left.acquireUninterruptibly();
            // The announced length is the byte count of reply, matching exactly what is written.
            exchange.sendResponseHeaders(200, reply.getBytes().length);
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        try {
            screen.get().findViewById(viewId).performClick();
            assertTrue(asked.tryAcquire(5, TimeUnit.SECONDS));
            screen.pause().stop().destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            left.release();
            // A reply that still reached the closed screen would have its image drawn on it here.
            Start.settle(() -> false, 1000);
        } finally {
            // A second release is harmless. It frees the handler even when an assertion failed
            // before the reply was let through, so no handler thread is left blocked.
            left.release();
            stop(server);
        }
    }
}
