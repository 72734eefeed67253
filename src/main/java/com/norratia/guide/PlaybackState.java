package com.norratia.guide;

/**
 * Playback State for internal use.
 *
 */
enum PlaybackState {
    Stopped, Preparing, Playing, Paused;
}
