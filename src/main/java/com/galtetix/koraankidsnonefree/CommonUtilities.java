package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.content.Intent;

/**
 * Helper class providing methods and constants common to other classes in the
 * app.
 */
public final class CommonUtilities {

   // give your server registration url here
   static final String SERVER_URL = "http://push-server.example/push/index.php"; 

    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID"; 

    /**
     * Tag used on log messages.
     */
    static final String TAG = "NOTIFICATION";

    /**
     * Receivers must register for this exact action string to get messages sent by displayMessage.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.galtetix.koraankids.DISPLAY_MESSAGE";

    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // The message text travels under EXTRA_MESSAGE to every receiver registered for the
        // action.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
