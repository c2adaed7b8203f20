/*
 * Static one-call helpers over platform media, notification, TLS and service-binding APIs,
 * gathered in one class. Each MediaFormat reader returns the format's value for a fixed key, or a
 * default when the key is absent, so callers need no containsKey check first.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class a_2 {
    /**
     * Returns 0 when no encoder padding is recorded, so an absent key reads as no trimming.
     */
    public static int A(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    /**
     * -1 marks an absent key here, so 0 stays a real value rather than a sentinel.
     */
    public static int B(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int C(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    public static int D(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }

    /**
     * Defaults to 1.0, meaning square pixels when no ratio is set.
     */
    public static float a(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    /**
     * Generic reader for any key, with 0 as the absent value; for example, c(format,
     * "channel-count") gives 0 if the key is unset.
     */
    public static int c(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    /**
     * Long.MAX_VALUE marks absence, so any real offset is smaller and can be told apart.
     */
    public static long e(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * A fixed performance point of 1280x720 at 60 frames per second, for comparison with a codec's
     * supported points.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint h() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    /**
     * Sets a fixed package as the notification delegate; u undoes this by passing null.
     */
    public static void l(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void p(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * Uses the executor overload of bindService, so connection callbacks run on the given
     * executor; returns false if the binding could not be started.
     */
    public static boolean q(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static int t(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static void u(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static int v(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }

    public static int w(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int x(MediaFormat mediaFormat) {
        // Rotation defaults to 0 degrees, meaning no rotation.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int y(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int z(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }
}
