package com.norratia.guide;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    /**
     * Launch a new activity with an intent.
     *
     * @param fromActivity From activity.
     * @param intent Intent.
     */
    public static void launchIntent(final Activity fromActivity, final Intent intent) {
        ActivityTransition.reset();
        ActivityTransition.start(fromActivity, new IntentStarter(fromActivity, intent));
    }

    /**
     * Launch a new activity with its name.
     *
     * @param fromActivity From activity.
     * @param toActivityName Activity name.
     * @param debugTag Debug tag.
     */
    public static void launchByName(final Activity fromActivity, final String toActivityName, final String debugTag) {
        String packageName = fromActivity.getPackageName();
        String className = packageName + "." + toActivityName;

        try {
            Class<?> activityClass = Class.forName(className);
            if (Activity.class.isAssignableFrom(activityClass)) {
                // This is a well-formed activity defined in this app.
                @SuppressWarnings("unchecked")
                Class<? extends Activity> toActivityClass = (Class<? extends Activity>) activityClass;
                Intent intent = new Intent(fromActivity, toActivityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityTransition.reset();
                ActivityTransition.start(fromActivity, new IntentStarter(fromActivity, intent));
            } else {
                // This is some other type of class that takes control itself.
                Object thisObj = activityClass.newInstance();
                String methodName = "runIntent";
                for (final Method m : activityClass.getDeclaredMethods()) {
                    if (m.getName().equals(methodName)) {
                        try {
                            m.invoke(thisObj, fromActivity);
                        } catch (InvocationTargetException e) {
                            Log.w("ActivityLauncher", "'" + className + "' failed for '" + debugTag + "'.", e.getCause());
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Log.w("ActivityLauncher", "Unknown class '" + className + "' for '" + debugTag + "' activity.");
        } catch (InstantiationException e) {
            Log.w("ActivityLauncher", "Cannot create '" + className + "' for '" + debugTag + "'.", e);
        } catch (IllegalAccessException e) {
            Log.w("ActivityLauncher", "Cannot create '" + className + "' for '" + debugTag + "'.", e);
        }
    }

}
