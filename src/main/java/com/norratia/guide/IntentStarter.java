/*
 * Wraps one activity and one intent as a Runnable, so starting that activity can be posted and run
 * later, as ActivityTransition.start does with a starter.
 */
package com.norratia.guide;

import android.app.Activity;
import android.content.Intent;

final class IntentStarter implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentStarter(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
